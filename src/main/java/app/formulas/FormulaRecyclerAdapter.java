package app.formulas;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.ads.BannerAdManager;
import app.formula.catalog.FormulaFavorites;
import app.formula.model.AdvertisementFormula;
import app.formula.model.ColorPalette;
import app.formula.model.Formula;
import app.formula.model.FormulaFlattener;
import app.formula.ui.AdCardHolder;
import app.formula.ui.FormulaCardHolder;
import app.formula.ui.HeaderCardHolder;

import com.soltavik.common.util.ConnectivityChecker;
import com.soltavik.tool.calc.fx580.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class FormulaRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LEAF = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_IMAGE = 3;
    private ArrayList<Formula> items = new ArrayList<>();
    private Context context;
    private BannerAdManager imageProvider;
    /**
     * cache view
     */
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, View> viewCache = new HashMap<>();
    private FormulaFavorites favorites;
    private OnFormulaCheckedListener listener;
    private int[][] colorPalettes;
    private Random random;
    public IOException loadError;

    FormulaRecyclerAdapter(Context context, Formula data, BannerAdManager imageProvider,
                           FormulaFavorites favorites) {
        this.context = context;
        this.imageProvider = imageProvider;
        this.favorites = favorites;
        this.colorPalettes = new ColorPalette().getPalettes();
        this.random = new Random(System.currentTimeMillis());

        collectItems(data);

        if (!ConnectivityChecker.isConnected(this.context)) {
            FormulaFlattener.insertAds(this.items);
        }
    }

    /**
     * convert formula text to spannable string
     *
     * @param s - is text with mark '_' before a subscript char
     * @return spannable string
     */
    private SpannableStringBuilder toSpannable(String s) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        char[] chars = s.toCharArray();

        boolean subScript = false;
        for (char aChar : chars) {
            if (aChar == '_') {
                subScript = true;
                continue;
            }
            if (subScript) {
                SpannableString subscriptSpannable = new SpannableString(String.valueOf(aChar));
                subscriptSpannable.setSpan(new SubscriptSpan(), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                subscriptSpannable.setSpan(new StyleSpan(Typeface.ITALIC), 0, 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.append(subscriptSpannable);
                subScript = false;
            } else text.append(aChar);
        }
        return text;
    }

    private void applyRandomBackground(View container, TextView... title) {
        int[] colors = colorPalettes[random.nextInt(colorPalettes.length)];
        GradientDrawable.Orientation orientation = ColorPalette.orientationForAngle(colors[0]);
        int[] colorArr = new int[colors.length - 1];
        System.arraycopy(colors, 1, colorArr, 0, colorArr.length);
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, colorArr);
        container.setBackgroundDrawable(gradientDrawable);
        int color = ColorPalette.isDarkColors(colorArr) ? Color.WHITE : Color.BLACK;
        for (TextView textView : title) {
            textView.setTextColor(color);
        }
    }


    /**
     * get all formula
     *
     * @param item - {@link Formula}
     */
    private void collectItems(Formula item) {
        this.items.add(item);
        for (Formula child : item.getChildren()) {
            collectItems(child);
        }
    }


    private Formula getItem(int position) {
        return items.get(position);
    }

    private StackOverflowError createOverflowError() {
        return null;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Formula item = getItem(position);
        if (holder instanceof FormulaCardHolder) {
            final FormulaCardHolder cardHolderItem = (FormulaCardHolder) holder;
            applyRandomBackground(cardHolderItem.titleContainer, cardHolderItem.titleView,
                    cardHolderItem.favoriteToggle);
            cardHolderItem.titleView.setText(toSpannable(item.resolveText(context)));
            try {
                new ImageLoader(context).bindItem(cardHolderItem, item);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (favorites != null) {
                cardHolderItem.favoriteToggle.setVisibility(View.VISIBLE);
                cardHolderItem.favoriteToggle.setOnCheckedChangeListener(null);
                cardHolderItem.favoriteToggle.setChecked(favorites.isFavorite(item));
                cardHolderItem.favoriteToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Animation animation = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f, Animation.RELATIVE_TO_SELF,
                                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        animation.setDuration(context.getResources().getInteger(android.R.integer.config_longAnimTime));
                        animation.setInterpolator(new BounceInterpolator());
                        buttonView.startAnimation(animation);
                        if (listener != null) listener.onFormulaChecked(item, isChecked);
                    }
                });
            } else cardHolderItem.favoriteToggle.setVisibility(View.GONE);
        } else if (holder instanceof HeaderCardHolder) {
            final HeaderCardHolder headerHolder = (HeaderCardHolder) holder;
            try {
                int id = getItem(position).getId();
                headerHolder.titleView.setText(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (holder instanceof AdCardHolder) {
            final AdCardHolder adCardHolder = (AdCardHolder) holder;
            applyRandomBackground(adCardHolder.titleView, adCardHolder.titleView);
            adCardHolder.titleView.setText(item.resolveText(context));
            /*
            reuse ad view, prevent's creating multiple view load ads
             */
            View adView = viewCache.get(0);
            if (adView != null) {
                adCardHolder.adContainer.removeAllViews();
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
            } else {
                if (imageProvider == null) return;
                adView = imageProvider.getRectangleBanner();
                imageProvider.bindBanner(adView);
                viewCache.put(0, adView);
                adCardHolder.adContainer.removeAllViews();
            }
            adCardHolder.adContainer.addView(adView);
        }
    }

    public void setListener(OnFormulaCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        Formula formula = getItem(position);
        if (formula instanceof AdvertisementFormula) return TYPE_IMAGE;
        if (formula.getLines().isEmpty()) return TYPE_LEAF;
        else return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_ITEM: {
                View inflate = layoutInflater.inflate(R.layout.ewvignleqwfvojxyycnrpwytvsba_lowuasddhptcbydcckqpuvab,
                        parent, false);
                return new FormulaCardHolder(inflate);
            }

            case TYPE_IMAGE: {
                final View inflate = layoutInflater.inflate(
                        R.layout.npqxlfuzyvyhpomokzehepojaovjxe_lyashmdtgurckphpye_mig, parent, false);
                return new AdCardHolder(inflate);
            }

            default:
                final View inflate = layoutInflater.inflate(R.layout.jzwjs_twljqfdiyoi_fhvwffyhhynlyrlsj_ugoqcfwnzjwoownih, parent, false);
                return new HeaderCardHolder(inflate);
        }
    }

    protected Boolean createFlag() {
        return null;
    }

    protected SecurityException createSecurityError() {
        return null;
    }

    public interface OnFormulaCheckedListener {
         void onFormulaChecked(Formula formula, boolean isChecked);
    }
}
