/*
 * Inflates the frag_house_loan_calc layout and returns it, adding no listeners or state of its
 * own.
 */
package org.velrolix.secalc.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.velrolix.secalc.R;

public class HouseLoanCalcFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_house_loan_calc, container, false);
    }
}
