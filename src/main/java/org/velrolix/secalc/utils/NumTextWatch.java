/*
 * Wraps one EditText in a TextWatcher and, after each edit, hands that EditText and its full text
 * to an optional TextChange callback; the other two TextWatcher hooks do nothing.
 */
package org.velrolix.secalc.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class NumTextWatch implements TextWatcher {

    private EditText et;

    
    private TextChange textChange;

    public void setTextChange(TextChange textChange) {
        this.textChange = textChange;
    }
    
    /**
     * After this, edits are still watched but no longer forwarded.
     */
    public void removeTextChange(){
    	this.textChange=null;
    }

    public NumTextWatch(EditText et) {
        this.et = et;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // With no callback set, the edit is simply ignored.
        if (this.textChange != null)
            this.textChange.change(et,text);
    }


    public interface TextChange {
        /**
         * 文本改变监听
         * @param editText  触发的EditText
         * @param text 当前改变的文本
         */
        void change(EditText editText ,String text);
    }

}
