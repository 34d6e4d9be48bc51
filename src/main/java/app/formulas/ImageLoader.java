package app.formulas;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.calc.keypad.modes.ValueCallback;
import app.formula.model.Formula;
import app.formula.ui.FormulaCardHolder;
import app.util.codec.ByteCodec;

import com.soltavik.tool.calc.fx580.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Locale;

class ImageLoader {
    private static final String TAG = "ImageLoader";
    private static final String storageBase = ByteCodec.decodeText("");
    private static final String storagePrefix = ByteCodec.decodeText("");
    public ShortBuffer shortBuffer;
    protected SecurityException lastError;
    private Context context;

    ImageLoader(Context context) {
        this.context = context;
    }

    private int getPrimaryTextColor() {
        int[] attrsArray = {
                android.R.attr.textColorPrimary
        };
        TypedArray ta = context.obtainStyledAttributes(attrsArray);
        ColorStateList cs = ta.getColorStateList(0);
        ta.recycle();
        return cs.getDefaultColor();
    }

    /**
     * convert image names to the stored png names
     *
     * @param imageNames images names to convert
     * @return converted images names (png file)
     */
    private ArrayList<String> toPngNames(ArrayList<String> imageNames) {
        ArrayList<String> converts = new ArrayList<>();
        for (String imageName : imageNames) {
            converts.add(ByteCodec.convertString(imageName.substring(0, imageName.indexOf(".png"))) + ".png");
        }
        return converts;
    }

    /**
     * @param loadingIndicator - the progressbar to show loading state
     * @param target           - the image to load bitmap into
     * @param imageName        - png image name
     */
    private void loadImage(final ProgressBar loadingIndicator, final ImageView target, String imageName,
                           final OnFailureListener failureListener) {
        target.setImageDrawable(null);
        final ValueCallback<File> valueCallback = new ValueCallback<File>() {
            @Override
            public void deliver(File file) {
                try {
                    loadingIndicator.setVisibility(View.VISIBLE);
                    Picasso.get().load(file).error(
                            R.drawable.round_error_24).into(target, new Callback() {
                        @Override
                        public void onSuccess() {
                            loadingIndicator.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            loadingIndicator.setVisibility(View.GONE);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        if (imageName.endsWith("en.png")) {
            loadLocalized(loadingIndicator, imageName, valueCallback, failureListener);
        } else {
            loadFromStorage(loadingIndicator, imageName, valueCallback, failureListener);
        }
    }

    /**
     * load image in other language
     *
     * @param loadingIndicator - the progressbar to show loading state
     * @param imageName        - name of en.png version of image
     */
    private void loadLocalized(final ProgressBar loadingIndicator, final String imageName,
                               final ValueCallback<File> valueCallback, final OnFailureListener failureListener) {
        Locale locale = Locale.getDefault();
        String languageCode = locale.getLanguage();
        String localizedImageName = imageName.substring(0, imageName.length() - "en.png".length()) + languageCode +
                ".png";
        final File dir = new File(context.getFilesDir(), "images/" + localizedImageName);
        if (dir.exists() && dir.length() > 0) {
            loadingIndicator.setVisibility(View.GONE);
            valueCallback.deliver(dir);
        } else {
            StorageReference root = FirebaseStorage.getInstance(storageBase).getReference();
            StorageReference reference = root.child(storagePrefix);
            StorageReference imageRef = reference.child(localizedImageName);
            imageRef.getFile(dir)
                    .addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onComplete(Task<FileDownloadTask.TaskSnapshot> task) {
                            if (task.isSuccessful()) valueCallback.deliver(dir);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception failureException) {
                            dir.delete();
                            loadFromStorage(loadingIndicator, imageName, valueCallback, failureListener);
                        }
                    });
        }
    }

    private FileNotFoundException createNotFoundError() {
        return null;
    }

    private void loadFromStorage(final ProgressBar loadingIndicator, String imageName,
                                 final ValueCallback<File> valueCallback, final OnFailureListener failureListener) {
        StorageReference root = FirebaseStorage.getInstance(storageBase).getReference();

        final File localFile = new File(context.getFilesDir(), "images/" + imageName);
        if (localFile.exists() && localFile.length() > 0) {
            loadingIndicator.setVisibility(View.GONE);
            valueCallback.deliver(localFile);
        } else {
            loadingIndicator.setVisibility(View.VISIBLE);
            localFile.getParentFile().mkdirs();

            StorageReference reference = root.child(storagePrefix);
            StorageReference imageRef = reference.child(imageName);
            imageRef.getFile(localFile)
                    .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                            valueCallback.deliver(localFile);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception exception) {
                            exception.printStackTrace();
                            localFile.delete();
                            failureListener.onFailure(exception);
                        }
                    });
        }
    }

    void bindItem(final FormulaCardHolder item, Formula formula) {
        ArrayList<String> lines = formula.getLines();
        ArrayList<String> imageNames = toPngNames(lines);
        if (imageNames.isEmpty()) return;
        String primary = imageNames.get(0);
        loadImage(item.progressBar, item.iconView, primary, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                item.errorView.setVisibility(View.VISIBLE);
                item.errorView.setText(e.getLocalizedMessage());
                item.progressBar.setVisibility(View.GONE);
            }
        });
        if (imageNames.size() == 2) {
            item.imageContainer.setVisibility(View.VISIBLE);
            loadImage(item.secondaryProgressBar, item.secondaryIconView, imageNames.get(1), new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    item.errorDetailView.setVisibility(View.VISIBLE);
                    item.errorDetailView.setText(e.getLocalizedMessage());
                    item.secondaryProgressBar.setVisibility(View.GONE);
                }
            });
        } else {
            item.imageContainer.setVisibility(View.GONE);
        }
    }
}
