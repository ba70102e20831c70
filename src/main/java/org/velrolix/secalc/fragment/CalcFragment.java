/*
 * Builds the basic calculator screen: it inflates frag_calc, binds the views, fills the key grid
 * from C.getCalcDatas and starts the expression at 0, with all key handling inherited from
 * BaseCalcFragment.
 */
package org.velrolix.secalc.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.math.BigDecimal;

import org.velrolix.secalc.R;
import org.velrolix.secalc.data.C;
import org.velrolix.secalc.data.CalcViewData;

public class CalcFragment extends BaseCalcFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_calc, container, false);
        CalcViewData[][] vdata = C.getCalcDatas();
        initView(rootView);
        initGlaBtns(vdata);
        initNumData(BigDecimal.ZERO);
        return rootView;
    }
}
