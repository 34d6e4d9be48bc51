package app.formulas;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdHost;
import app.ads.BannerAdManager;
import app.formula.catalog.FormulaFavorites;
import app.formula.model.Formula;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.formulas.FormulasActivity;

import java.io.FileInputStream;
import java.io.PrintWriter;
import java.math.MathContext;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public class FormulaListFragment extends Fragment {
    public IntBuffer intBuffer;
    public FileInputStream inputStream;
    protected PrintWriter writer;
    private ByteBuffer buffer;

    public static FormulaListFragment newInstance(Formula formula) {
        Bundle b = new Bundle();
        b.putSerializable("data", formula);
        FormulaListFragment fragment = new FormulaListFragment();
        fragment.setArguments(b);
        return fragment;
    }

    private MathContext createMathContext() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_formulas, container, false);
        return view;
    }

    protected Class getFragmentClass() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        android.support.v4.app.FragmentActivity activity = getActivity();
        BannerAdManager imageProvider = (activity instanceof AdHost) ? ((AdHost) activity).getAdsManager() : null;
        FormulaFavorites formulaFavorites = (activity instanceof FormulasActivity) ? ((FormulasActivity) activity).createInputStream()
                : null;
        Formula data = (Formula) getArguments().getSerializable("data");
        FormulaRecyclerAdapter recyclerAdapter = new FormulaRecyclerAdapter(getContext(), data,
                imageProvider, formulaFavorites);
        if (activity instanceof FormulaRecyclerAdapter.OnFormulaCheckedListener) {
            recyclerAdapter.setListener((FormulaRecyclerAdapter.OnFormulaCheckedListener) activity);
        }
        recyclerAdapter.setHasStableIds(false);
        recyclerView.setAdapter(recyclerAdapter);
    }

    protected IllegalAccessException createAccessError() {
        return null;
    }
}
