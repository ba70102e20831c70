/*
 * Drives a keypad calculator screen. initGlaBtns builds a grid of buttons from a CalcViewData
 * table and tags each button with its entry; onClick routes every press, by that entry's tag, to a
 * handler that edits expList, a list of number and operator atoms. After each edit, setShowRes
 * redraws the upper text view from the atoms' text. The equals key hands expList to Calc, shows
 * the expression and the rounded result in the lower view, and restarts the expression from that
 * result. Subclasses call initView before initGlaBtns and initNumData, because both use the views
 * it binds, and the handlers read the last atom without checking for an empty list.
 */
package org.velrolix.secalc.fragment;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.velrolix.secalc.R;
import org.velrolix.secalc.calc.Calc;
import org.velrolix.secalc.calc.ExpAtom;
import org.velrolix.secalc.calc.Oper;
import org.velrolix.secalc.data.C;
import org.velrolix.secalc.data.CalcViewData;
import org.velrolix.secalc.utils.SPUtil;

public class BaseCalcFragment extends Fragment implements
        View.OnClickListener {
    private TextView tvShowtip;
    private GridLayout glaBtns;
    /**
     * showRes shows the expression being typed, and eqData reads its text back as the expression
     * that was evaluated; tvEqResult shows the last evaluated expression with its result.
     */
    private TextView showRes;
    private TextView tvEqResult;

    //表达式
    private List<ExpAtom> expList = new ArrayList<>();
    /**
     * bdScale is the number of fractional digits eqData rounds to, and bdFormat drops trailing
     * zeros up to that many digits; both start at 2 and are rebuilt in onResume, so initNumData
     * calls made from onCreateView format with the starting 0.## pattern.
     */
    private int bdScale = 2;
    private DecimalFormat bdFormat = new DecimalFormat("0.##");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses inflate their own layout; this version only defers to Fragment.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The stored setting is read as text with "2" as its default; a value that does not
            // parse, or any exception from the tip call below, lands in the catch and sets 20
            // digits.
            bdScale = Integer.parseInt(SPUtil.get(getContext(), SPUtil.DOT_BITNUM_CONF, "2"));
            C.handleShowTip(getContext(), tvShowtip);
        } catch (Exception e) {
            bdScale = 20;
        }
        // Builds a pattern with one optional digit per decimal place, e.g. bdScale 3 gives 0.###,
        // so 1.500 shows as 1.5 and 2 shows as 2.
        StringBuilder fmtStr = new StringBuilder("0.");
        for (int i = 0; i < bdScale; i++)
            fmtStr.append("#");
        bdFormat = new DecimalFormat(fmtStr.toString());
    }

    public void initView(View rootView) {
        tvShowtip = rootView.findViewById(R.id.tv_showtip);
        glaBtns = rootView.findViewById(R.id.gla_btns);
        showRes = rootView.findViewById(R.id.show_res);

        // showRes is set up for horizontal dragging and tvEqResult for vertical dragging; a
        // TextView needs ScrollingMovementMethod before it responds to drag scrolling.
        showRes.setHorizontalScrollBarEnabled(true);
        showRes.setVerticalScrollBarEnabled(false);
        showRes.setMovementMethod(ScrollingMovementMethod.getInstance());

        tvEqResult = rootView.findViewById(R.id.tv_eq_result);
        tvEqResult.setVerticalScrollBarEnabled(true);
        tvEqResult.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * Rebuilds the visible expression by joining each atom's num text in list order; every handler
     * calls it after editing expList.
     */
    private void setShowRes() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < expList.size(); i++)
            sb.append(expList.get(i).num);
        showRes.setText(sb.toString());
    }

    private void setResultExpr(String calcExpr, String result) {
        tvEqResult.setText(calcExpr + "\n=" + result);
    }

    //参数是显示的数值
    public void initNumData(BigDecimal data) {
        // Replaces the whole expression with a single number atom, which keeps expList non-empty;
        // e.g. BigDecimal.ZERO formats as "0", the exact text the function and digit handlers test
        // to know the input is still untouched.
        expList.clear();
        expList.add(new ExpAtom().num(bdFormat.format(data)).type(ExpAtom.NUM));
        setShowRes();
    }

    public void initGlaBtns(CalcViewData[][] data) {
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data[i].length; j++) {
                Button bt = new Button(getContext());

                GridLayout.LayoutParams lparams = new GridLayout.LayoutParams();
                // A width and height of zero, with weighted row and column specs, let GridLayout
                // share the free space among cells by weight instead of sizing buttons to their
                // text.
                lparams.width = 0;
                lparams.height = 0;
                lparams.setGravity(Gravity.CENTER);
                lparams.rowSpec
                        = GridLayout.spec(data[i][j].rSpecStart, data[i][j].rSpecSize, data[i][j].rSpecWeight);
                lparams.columnSpec
                        = GridLayout.spec(data[i][j].cSpecStart, data[i][j].cSpecSize, data[i][j].cSpecWeight);

                bt.setBackground(getResources().getDrawable(data[i][j].backgroundId, null));
                bt.setTextColor(getResources().getColor(data[i][j].textColorId, null));
                bt.getPaint().setFakeBoldText(true);
                bt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                bt.setText(data[i][j].label);
                // The CalcViewData is stored as the view tag so that onClick can read the key's
                // kind and label back from the pressed button.
                bt.setTag(data[i][j]);
                bt.setGravity(Gravity.CENTER);
                bt.setOnClickListener(this);
                bt.setAllCaps(false);
                glaBtns.addView(bt, lparams);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The tag field of the pressed key's CalcViewData picks the handler, and values with no
        // matching case fall to default and do nothing.
        if (v instanceof Button) {
            CalcViewData vd = (CalcViewData) v.getTag();
            switch (vd.tag) {
                case CalcViewData.NUM:
                    numData(vd);
                    break;
                case CalcViewData.ADD:
                    addData(vd);
                    break;
                case CalcViewData.SUB:
                    subData(vd);
                    break;
                case CalcViewData.MUL:
                    mulData(vd);
                    break;
                case CalcViewData.DIV:
                    divData(vd);
                    break;
                case CalcViewData.EQ:
                    eqData(vd);
                    break;
                case CalcViewData.PER:
                    perData(vd);
                    break;
                case CalcViewData.DOT:
                    dotData(vd);
                    break;
                case CalcViewData.SIN:
                    sinData(vd);
                    break;
                case CalcViewData.COS:
                    cosData(vd);
                    break;
                case CalcViewData.TAN:
                    tanData(vd);
                    break;
                case CalcViewData.ARCSIN:
                    arcsinData(vd);
                    break;
                case CalcViewData.ARCCOS:
                    arccosData(vd);
                    break;
                case CalcViewData.ARCTAN:
                    arctanData(vd);
                    break;
                case CalcViewData.SINH:
                    sinhData(vd);
                    break;
                case CalcViewData.COSH:
                    coshData(vd);
                    break;
                case CalcViewData.TANH:
                    tanhData(vd);
                    break;
                case CalcViewData.POWN:
                    pownData(vd);
                    break;
                case CalcViewData.LOG:
                    logData(vd);
                    break;
                case CalcViewData.LOG10:
                    log10Data(vd);
                    break;
                case CalcViewData.LN:
                    lnData(vd);
                    break;
                case CalcViewData.LEFT_BRK:
                    leftBrkData(vd);
                    break;
                case CalcViewData.RIGHT_BRK:
                    rightBrkData(vd);
                    break;
                case CalcViewData.SQRT:
                    sqrtData(vd);
                    break;
                case CalcViewData.CUBE:
                    cubeData(vd);
                    break;
                case CalcViewData.FAC:
                    facData(vd);
                    break;
                case CalcViewData.PI:
                    piData(vd);
                    break;
                case CalcViewData.E:
                    eData(vd);
                    break;
                case CalcViewData.RECI:
                    reciData(vd);
                    break;
                case CalcViewData.AC:
                    // AC discards the expression and restarts from 0.
                    initNumData(BigDecimal.ZERO);
                    break;
                case CalcViewData.BACK:
                    backData();
                    break;
                default:
                    break;
            }
        }
    }

    private void sinData(CalcViewData vd) {
        ExpAtom atom = expList.get(expList.size() - 1);

        // When the expression is still the lone starting 0, it is dropped so the function begins a
        // fresh input, e.g. 0 then sin shows only the sin atom; in any other state the function is
        // appended after the last atom with no implied multiplication.
        if (expList.size() == 1 && atom.type == ExpAtom.NUM && atom.num.equals("0")) {
            expList.remove(0);
        }
        expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.sin));
        setShowRes();
    }

    private void cosData(CalcViewData vd) {
        ExpAtom atom = expList.get(expList.size() - 1);

        if (expList.size() == 1 && atom.type == ExpAtom.NUM && atom.num.equals("0")) {
            expList.remove(0);
        }
        expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.cos));
        setShowRes();
    }

    private void tanData(CalcViewData vd) {
        // Same lone-0 rule as sinData, but the size is checked before the last atom is read; the
        // outcome is the same because expList is never empty here.
        if (expList.size() == 1) {
            ExpAtom atom = expList.get(expList.size() - 1);
            if (atom.type == ExpAtom.NUM && atom.num.equals("0")) {
                expList.remove(0);
            }
        }
        expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.tan));
        setShowRes();
    }

    private void sinhData(CalcViewData vd) {
        if (expList.size() == 1) {
            ExpAtom atom = expList.get(expList.size() - 1);
            if (atom.type == ExpAtom.NUM && atom.num.equals("0")) {
                expList.remove(0);
            }
        }
        expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.sinh));
        setShowRes();
    }

    private void coshData(CalcViewData vd) {
        if (expList.size() == 1) {
            ExpAtom atom = expList.get(expList.size() - 1);
            if (atom.type == ExpAtom.NUM && atom.num.equals("0")) {
                expList.remove(0);
            }
        }
        expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.cosh));
        setShowRes();
    }

    private void tanhData(CalcViewData vd) {
        if (expList.size() == 1) {
            ExpAtom atom = expList.get(expList.size() - 1);
            if (atom.type == ExpAtom.NUM && atom.num.equals("0")) {
                expList.remove(0);
            }
        }
        expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.tanh));
        setShowRes();
    }

    private void arcsinData(CalcViewData vd) {
        if (expList.size() == 1) {
            ExpAtom atom = expList.get(expList.size() - 1);
            if (atom.type == ExpAtom.NUM && atom.num.equals("0")) {
                expList.remove(0);
            }
        }
        expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.arcsin));
        setShowRes();
    }

    private void arccosData(CalcViewData vd) {
        if (expList.size() == 1) {
            ExpAtom atom = expList.get(expList.size() - 1);
            if (atom.type == ExpAtom.NUM && atom.num.equals("0")) {
                expList.remove(0);
            }
        }
        expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.arccos));
        setShowRes();
    }

    private void arctanData(CalcViewData vd) {
        if (expList.size() == 1) {
            ExpAtom atom = expList.get(expList.size() - 1);
            if (atom.type == ExpAtom.NUM && atom.num.equals("0")) {
                expList.remove(0);
            }
        }
        expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.arctan));
        setShowRes();
    }

    private void pownData(CalcViewData vd) {
        if (expList.size() == 1) {
            ExpAtom atom = expList.get(expList.size() - 1);
            if (atom.type == ExpAtom.NUM && atom.num.equals("0")) {
                expList.remove(0);
            }
        }
        expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.pown));
        setShowRes();
    }

    private void logData(CalcViewData vd) {
        if (expList.size() == 1) {
            ExpAtom atom = expList.get(expList.size() - 1);
            if (atom.type == ExpAtom.NUM && atom.num.equals("0")) {
                expList.remove(0);
            }
        }
        expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.log));
        setShowRes();
    }

    private void log10Data(CalcViewData vd) {
        if (expList.size() == 1) {
            ExpAtom atom = expList.get(expList.size() - 1);
            if (atom.type == ExpAtom.NUM && atom.num.equals("0")) {
                expList.remove(0);
            }
        }
        expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.log10));
        setShowRes();
    }

    private void sqrtData(CalcViewData vd) {
        if (expList.size() == 1) {
            ExpAtom atom = expList.get(expList.size() - 1);
            if (atom.type == ExpAtom.NUM && atom.num.equals("0")) {
                expList.remove(0);
            }
        }
        expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.sqrt));
        setShowRes();

    }

    private void cubeData(CalcViewData vd) {
        if (expList.size() == 1) {
            ExpAtom atom = expList.get(expList.size() - 1);
            if (atom.type == ExpAtom.NUM && atom.num.equals("0")) {
                expList.remove(0);
            }
        }
        expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.cube));
        setShowRes();
    }

    private void lnData(CalcViewData vd) {
        if (expList.size() == 1) {
            ExpAtom atom = expList.get(expList.size() - 1);
            if (atom.type == ExpAtom.NUM && atom.num.equals("0")) {
                expList.remove(0);
            }
        }
        expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.ln));
        setShowRes();
    }

    private void facData(CalcViewData vd) {
        if (expList.size() == 1) {
            ExpAtom atom = expList.get(expList.size() - 1);
            if (atom.type == ExpAtom.NUM && atom.num.equals("0")) {
                expList.remove(0);
            }
        }
        expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.fac));
        setShowRes();
    }

    private void reciData(CalcViewData vd) {
        if (expList.size() == 1) {
            ExpAtom atom = expList.get(expList.size() - 1);
            if (atom.type == ExpAtom.NUM && atom.num.equals("0")) {
                expList.remove(0);
            }
        }
        expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.reci));
        setShowRes();
    }

    private void piData(CalcViewData vd) {
        // π replaces a lone 0, follows a number with an implied multiplication (2 then π gives the
        // atoms 2, ×, π), and is appended directly after any operator atom; its text is π, while
        // calcNum holds Math.PI as a BigDecimal with the double's full binary expansion.
        ExpAtom atom = expList.get(expList.size() - 1);
        if (atom.type == ExpAtom.NUM) {
            if (expList.size() <= 1 && atom.num.equals("0"))
                atom.num("π").calcNum(new BigDecimal(Math.PI));
            else {
                expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.mult));
                expList.add(ExpAtom.NEW(ExpAtom.NUM, "π").calcNum(new BigDecimal(Math.PI)));
            }
        } else {
            expList.add(ExpAtom.NEW(ExpAtom.NUM, "π").calcNum(new BigDecimal(Math.PI)));
        }
        setShowRes();
    }

    private void eData(CalcViewData vd) {
        // Same three cases as piData, using e and Math.E.
        ExpAtom atom = expList.get(expList.size() - 1);
        if (atom.type == ExpAtom.NUM) {
            if (expList.size() <= 1 && atom.num.equals("0"))
                atom.num("e").calcNum(new BigDecimal(Math.E));
            else {
                expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.mult));
                expList.add(ExpAtom.NEW(ExpAtom.NUM, "e").calcNum(new BigDecimal(Math.E)));
            }
        } else {
            expList.add(ExpAtom.NEW(ExpAtom.NUM, "e").calcNum(new BigDecimal(Math.E)));
        }
        setShowRes();
    }

    private void rightBrkData(CalcViewData vd) {
        if (expList.size() == 1) {
            ExpAtom atom = expList.get(expList.size() - 1);
            if (atom.type == ExpAtom.NUM && atom.num.equals("0")) {
                expList.remove(0);
            }
        }
        // A closing bracket also clears the lone 0 and is appended without any check against open
        // brackets, since no bracket count is kept here.
        expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.rightBrk));
        setShowRes();
    }

    private void leftBrkData(CalcViewData vd) {
        if (expList.size() == 1) {
            ExpAtom atom = expList.get(expList.size() - 1);
            if (atom.type == ExpAtom.NUM && atom.num.equals("0")) {
                expList.remove(0);
            }
        }
        expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.leftBrk));
        setShowRes();
    }


    private void addData(CalcViewData vd) {
        ExpAtom atom = expList.get(expList.size() - 1);

        // An operator for which isFourOper is true is replaced rather than stacked, e.g. 5+ then ×
        // becomes 5×; after a number or another kind of operator the new one is appended, and a
        // starting 0 is kept, so + alone gives 0+.
        if (atom.type == ExpAtom.OP && atom.isFourOper()) {
            atom.oper(Oper.add);
        } else {
            expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.add));
        }
        setShowRes();
    }

    private void subData(CalcViewData vd) {
        ExpAtom atom = expList.get(expList.size() - 1);


        if (atom.type == ExpAtom.OP && atom.isFourOper()) {
            atom.oper(Oper.subt);
        } else {
            expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.subt));
        }
        setShowRes();
    }

    private void mulData(CalcViewData vd) {
        ExpAtom atom = expList.get(expList.size() - 1);


        if (atom.type == ExpAtom.OP && atom.isFourOper()) {
            atom.oper(Oper.mult);
        } else {
            expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.mult));
        }
        setShowRes();
    }

    private void divData(CalcViewData vd) {
        ExpAtom atom = expList.get(expList.size() - 1);

        if (atom.type == ExpAtom.OP && atom.isFourOper()) {
            atom.oper(Oper.divi);
        } else {
            expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.divi));
        }
        setShowRes();
    }

    private void perData(CalcViewData vd) {
        ExpAtom atom = expList.get(expList.size() - 1);
        // Percent is appended only after a non-operator atom, so a repeated % or a % right after +
        // is ignored.
        if (atom.type != ExpAtom.OP) {
            expList.add(ExpAtom.NEW(ExpAtom.OP, Oper.perc));
        }
        setShowRes();
    }

    private void dotData(CalcViewData vd) {
        ExpAtom atom = expList.get(expList.size() - 1);

        // A number gains at most one dot; after an operator a new 0. atom starts, e.g. 3+ then .
        // gives 3+0.
        if (atom.type == ExpAtom.NUM) {
            if (!atom.num.contains(".")) atom.num += ".";
        } else {
            expList.add(ExpAtom.NEW(ExpAtom.NUM, "0."));
        }
        setShowRes();
    }

    private void eqData(CalcViewData vd) {
        try {
            // Calc.getSufxExpr converts the atoms and Calc.calcSufxExpr evaluates them; the result
            // is rounded half up to bdScale digits, e.g. a raw 0.6666 with bdScale 2 becomes 0.67.
            BigDecimal resn = Calc.calcSufxExpr(Calc.getSufxExpr(expList), getContext());
            resn = resn.setScale(bdScale, RoundingMode.HALF_UP);
            // The shown expression text is captured before initNumData replaces expList with the
            // result, so later keys continue from the result.
            setResultExpr(showRes.getText().toString(), bdFormat.format(resn));
            initNumData(resn);
            setShowRes();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // A message containing Infinity shows the infinity notice and any other message
                // shows the expression error text; a null message makes contains throw, which the
                // inner catch also turns into the error text. On failure expList is left as it
                // was, so the input can be corrected.
                if (e.getMessage().contains("Infinity"))
                    setResultExpr(showRes.getText().toString(), "∞(无穷大)");
                else
                    setResultExpr(showRes.getText().toString(), "表达式错误");
            } catch (Exception etmp) {
                etmp.printStackTrace();
                setResultExpr(showRes.getText().toString(), "表达式错误");
            }
        }
    }

    private void numData(CalcViewData vd) {
        ExpAtom atom = expList.get(expList.size() - 1);
        // A digit replaces the lone starting 0 rather than following it (0 then 7 gives 7) and is
        // otherwise appended to the current number (12 then 7 gives 127); after an operator it
        // starts a new number atom.
        if (atom.type == ExpAtom.NUM) atom.num(expList.size() <= 1 && atom.num.equals("0") ? vd.label : atom.num + vd.label);
        else expList.add(ExpAtom.NEW(ExpAtom.NUM, vd.label));
        setShowRes();
    }

    private void backData() {

        // An empty list is reset to 0 instead of being read.
        if (expList.size() == 0) {
            initNumData(BigDecimal.ZERO);
        } else if (expList.size() == 1) {
            ExpAtom atom = expList.get(expList.size() - 1);
            // With one atom left, deleting an operator or a last single character resets the input
            // to 0 so the list never empties, e.g. 7 becomes 0 and 123 becomes 12.
            if (atom.type == ExpAtom.OP || atom.num.length() <= 1)
                initNumData(BigDecimal.ZERO);
            else
                atom.num(atom.num.substring(0, atom.num.length() - 1));
        } else {
            ExpAtom atom = expList.get(expList.size() - 1);
            // With more atoms, an operator or a one-character number such as π is removed whole,
            // while a longer number loses only its last character.
            if (atom.type == ExpAtom.OP || atom.num.length() <= 1)
                expList.remove(expList.size() - 1);
            else
                atom.num(atom.num.substring(0, atom.num.length() - 1));
        }

        setShowRes();
    }
}
