/*
 * Settings screen that reads and writes two SPUtil preferences: the trigonometric unit, chosen
 * with a pair of radio buttons, and the number of decimal places, typed into a text field. Both
 * controls get their stored values in onCreate before their listeners are attached, so the first
 * setChecked and setText calls cause no save and no toast. After that, every change is saved at
 * once.
 */
package org.velrolix.secalc.act;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import org.velrolix.secalc.R;
import org.velrolix.secalc.utils.SPUtil;

public class SetActivity extends Activity {
	
	private RadioGroup rgTriFun;
	private RadioButton rbRadian;
	private RadioButton rbAngle;
	
	private EditText   etDotBitnum;   //小数保留位数

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);
		
		//三角函数设置
		rbRadian = findViewById(R.id.rb_radian);
		rbAngle = findViewById(R.id.rb_angle);
		
		// A missing preference counts as radian, the same default Calc uses when it reads this
		// key.
		String triFunConf = SPUtil.get(this, SPUtil.TRI_FUN_INS_CONF, SPUtil.TRI_FUN_INS_RADIAN);
		if (SPUtil.TRI_FUN_INS_RADIAN.equals(triFunConf)) {
			rbRadian.setChecked(true);
			rbAngle.setChecked(false);
		}else {
			rbRadian.setChecked(false);
			rbAngle.setChecked(true);
		}
		 
		rgTriFun = findViewById(R.id.rg_tri_fun);
		// Each selection is saved at once as the constant Calc compares against when it evaluates
		// the trigonometric functions and their inverses.
		rgTriFun.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_radian:
					SPUtil.save(SetActivity.this, SPUtil.TRI_FUN_INS_CONF, SPUtil.TRI_FUN_INS_RADIAN);
					Toast.makeText(SetActivity.this, "切换为弧度制成功", Toast.LENGTH_SHORT).show();
					break;
				case R.id.rb_angle:
					SPUtil.save(SetActivity.this, SPUtil.TRI_FUN_INS_CONF, SPUtil.TRI_FUN_INS_ANGLE);
					Toast.makeText(SetActivity.this, "切换为角度制成功", Toast.LENGTH_SHORT).show();
					break;
				}
			}
		});
		
		//小数位数设置
		etDotBitnum = findViewById(R.id.et_dot_bitnum);
		String dotBitnum = SPUtil.get(this, SPUtil.DOT_BITNUM_CONF, "2");
		etDotBitnum.setText(dotBitnum);
		
		etDotBitnum.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// An empty field saves "2", the same default used when the field is filled in above.
				String dotNumTemp = "2";
				if (!TextUtils.isEmpty(s.toString())) {
					dotNumTemp = s.toString();
				}
				// Typing 25 parses to 25, so the cap below rewrites both the field and the saved
				// value to 20.
				long dotNumTempLong = Long.parseLong(dotNumTemp);
				if (dotNumTempLong > 20) {
					Toast.makeText(SetActivity.this, "小数保留位数最大为20", Toast.LENGTH_SHORT).show();
					dotNumTemp = "20";
					// This setText runs afterTextChanged again with "20", which passes the check
					// and is saved before the outer call saves it as well.
					etDotBitnum.setText(dotNumTemp);
				}
				SPUtil.save(SetActivity.this, SPUtil.DOT_BITNUM_CONF, dotNumTemp);
				Toast.makeText(SetActivity.this, "小数保留位数["+dotNumTemp+"]设置成功", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * Click handler for the back icon; it only closes this screen.
	 */
	public void onClick(View view){
		switch (view.getId()) {
		case R.id.iv_back:
			this.finish();
			break;
		}
	}
}
