/*
 * Lets the user pick one Unit from a list and reports the choice. onCreate builds the list
 * adapter, restores the last picked position from SPUtil under UNIT_SELECT_CONF and marks it; each
 * tap then updates the mark, selectPosition and the stored value together. Confirm passes
 * selectPosition to the OnConfirmListener if one is set, and both buttons close the dialog.
 */
package org.velrolix.secalc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.annotation.NonNull;

import java.util.List;

import org.velrolix.secalc.R;
import org.velrolix.secalc.data.Unit;
import org.velrolix.secalc.utils.SPUtil;

public class ScrollDialog extends Dialog implements View.OnClickListener {

    private SDListView lvMain;
    private Button btnCancel;
    private Button btnConfirm;
    private List<Unit> units;
    private LvsdAdapter adapter;

    /**
     * Index into units; it starts at the stored value, or 0 when nothing has been saved.
     */
    public int selectPosition;

    private OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public ScrollDialog(@NonNull Context context, List<Unit> units) {
        super(context);
        // Set in the constructor so the views exist when onCreate looks them up on the first show.
        setContentView(R.layout.dialog_scroll);
        this.units = units;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lvMain = findViewById(R.id.lv_main);
        btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);

        adapter = new LvsdAdapter(units, getContext());
        // Positions are saved as decimal strings, e.g. "2" for the third row, and parsed back
        // here.
        selectPosition = Integer.parseInt(SPUtil.get(getContext(),SPUtil.UNIT_SELECT_CONF, "0"));
        adapter.select(selectPosition);
        lvMain.setAdapter(adapter);
        lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.select(position);
                selectPosition = position;
                // Saved at tap time, so the new pick persists even if the user then presses
                // cancel.
                SPUtil.save(getContext(), SPUtil.UNIT_SELECT_CONF, "" + position);
            }
        });

    }

    public void setDialogSize() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // The width is the screen width in pixels minus 60, e.g. 1080 gives 1020, and the window
        // is centered.
        layoutParams.width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth() - 60;
        layoutParams.gravity =  Gravity.CENTER;
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_cancel:
                cancel();
                break;
            case R.id.btn_confirm:
                if(onConfirmListener != null)
                    onConfirmListener.onConfirm(selectPosition);
                cancel();
                break;
        }
    }

    public interface OnConfirmListener {
        void onConfirm(int position);
    }

}
