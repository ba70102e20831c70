/*
 * Shows one row per entry of the selected unit group and converts between the rows. Typing in a
 * row stores the ratio of that number to the row's value, and the convert button writes value
 * times ratio into every row. The group index is read from SPUtil under UNIT_SELECT_CONF, and
 * onResume reloads the number of decimal places. A ScrollDialog lets the user pick another group,
 * after which the rows are rebuilt; the noChangeValue flag keeps the rows' watchers from resetting
 * the ratio while results are written.
 */
package org.velrolix.secalc.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.velrolix.secalc.R;
import org.velrolix.secalc.data.C;
import org.velrolix.secalc.data.U;
import org.velrolix.secalc.data.Unit;
import org.velrolix.secalc.dialog.ScrollDialog;
import org.velrolix.secalc.utils.NumTextWatch;
import org.velrolix.secalc.utils.SPUtil;

public class UnitFragment extends Fragment implements View.OnClickListener {

    private ScrollDialog dialog;
    private List<Unit> unitList;
    private List<U> uCurrentList;
    private TextView tvShowtip;
    private TextView tvTitle;
    private Button btnSelect; // 选择单位按钮
    private Button btnChange; // 转换按钮
    private LinearLayout llMain; // 所有单位
    /**
     * The typed number divided by its row's value, so multiplying any row's value by it gives that
     * row's result; starting at one means pressing convert before typing shows each row's own
     * value.
     */
    private BigDecimal ratCurrent =BigDecimal.ONE; // 当前单位的比例

    //当前保留小数位数
    private int bdScale=2;
    /**
     * Matches the default bdScale of 2 until onResume rebuilds it from the saved setting.
     */
    private DecimalFormat bdFormat=new DecimalFormat("0.##");

    // 标记是否值改变的时候进行换算
    // 就是当点击转换按钮后，然后每个子item会触发数字输入的监听
    // 这样就会导致程序出问题。
    public boolean  noChangeValue=true ;

    public UnitFragment() {

    }

    /**
     * 入口
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_unit, container, false);
        unitList = C.getUnits();
        llMain = view.findViewById(R.id.ll_main);
        initView(view);
        initMain();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        // 获取保留小数点
        bdScale=Integer.parseInt(SPUtil.get(getContext(), SPUtil.DOT_BITNUM_CONF, "2"));

        // Builds "0." plus one "#" per decimal place, so a setting of 3 gives "0.###" and 1.23456
        // shows as 1.235, with trailing zeros dropped.
        StringBuilder sb=new StringBuilder();
        sb.append("0.");
        for(int i=0;i<bdScale;i++){
            sb.append("#");
        }
        bdFormat=new DecimalFormat(sb.toString());


        C.handleShowTip(getContext(),tvShowtip);
    }

    /**
     * 初始化主内容区
     */
    private void initMain() {
        int unitIndex = Integer.parseInt(SPUtil.get(getContext(), SPUtil.UNIT_SELECT_CONF, "0")); // 获取当前的单位
        uCurrentList = unitList.get(unitIndex).us; // 根据索引去取，当前的List
        // Clearing first keeps child i of llMain lined up with entry i of uCurrentList, which
        // changeValue relies on when it writes results back by position.
        llMain.removeAllViews();//清空原本
        /**
         * 遍历当前单位，进行初始化
         */
        for (int i = 0; i < uCurrentList.size(); i++) {
            View view = View.inflate(getContext(), R.layout.item_frag_unit, null);
            ((TextView) view.findViewById(R.id.tv_title)).setText(uCurrentList.get(i).name);
            EditText editText = view.findViewById(R.id.et_num);
            // The tag carries the row index into the listener so it can pick this row's value.
            editText.setTag(i);
            NumTextWatch textWatch = new NumTextWatch(editText);

            textWatch.setTextChange(new NumTextWatch.TextChange() {
                @Override
                public void change(EditText et, String text) {

                    if(noChangeValue){
                        Log.i("进来了",text);
                        try {
                            int index = (int) et.getTag();
                            // Scale 100 keeps the ratio precise, e.g. typing 5 in a row whose
                            // value is 1000 gives 0.005; empty or non-numeric text, or a zero
                            // value, throws here and leaves ratCurrent as it was.
                            ratCurrent = (new BigDecimal(text)).divide(uCurrentList.get(index).value, 100, BigDecimal.ROUND_HALF_UP);
                        } catch (Exception e) {
                            // 说明没有数字
                        }
                    }

                }
            });
            editText.addTextChangedListener(textWatch);


            llMain.addView(view);
        }

    }

    /**
     * 初始化所有组件
     */
    private void initView(@NonNull View view) {
        tvShowtip = view.findViewById(R.id.tv_showtip);
        btnSelect = view.findViewById(R.id.btn_select);
        btnSelect.setOnClickListener(this);
        btnChange = view.findViewById(R.id.btn_change);
        btnChange.setOnClickListener(this);
        tvTitle = view.findViewById(R.id.tv_title);
        int unitIndex = Integer.parseInt(SPUtil.get(getContext(), SPUtil.UNIT_SELECT_CONF, "0")); // 获取当前的单位
        tvTitle.setText(this.unitList.get(unitIndex).name); // 绑定并显示选择的标题
        dialog = new ScrollDialog(getContext(), unitList);
        // 设置选择回调
        dialog.setOnConfirmListener(new ScrollDialog.OnConfirmListener() {
            @Override
            public void onConfirm(int selectPosition) {
                // The title comes from dialog.selectPosition, while initMain picks the rows by the
                // index stored under UNIT_SELECT_CONF.
                tvTitle.setText(unitList.get(dialog.selectPosition).name);
                initMain();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_select:
                dialog.show();
                dialog.setDialogSize();
                break;
            case R.id.btn_change:
                changeValue();
                break;
        }
    }

    /**
     * 进行转换
     */
    private void changeValue() {
        Log.i("ratCurrent", ratCurrent + "");
        // Each setText below fires that row's watcher; with the flag off, the watchers skip
        // recomputing ratCurrent from the rounded text, and the flag is turned back on after the
        // loop.
        noChangeValue=false;
        for (int i = 0; i < uCurrentList.size(); i++) {
            EditText editText = llMain.getChildAt(i).findViewById(R.id.et_num);
            // E.g. with ratCurrent 0.005, a row whose value is 100 gets 0.5.
            BigDecimal bigDecimal=uCurrentList.get(i).value.multiply(ratCurrent);
            Log.i(uCurrentList.get(i).name,uCurrentList.get(i).value+", "+ratCurrent+", "+bigDecimal);
            editText.setText(bdFormat.format(bigDecimal));
        }
        noChangeValue=true;
    }
}
