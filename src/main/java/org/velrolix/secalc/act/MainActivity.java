/*
 * Pages the app's tabs from C.getTabDatas in a ViewPager, then shows the agreement dialog unless
 * AGREE_XY_CONF is stored as "1". When the flag is unset it reads as "0", so a first launch always
 * shows the dialog. Confirming stores "1" and closes the dialog. Cancelling closes the dialog and
 * this activity. The two link callbacks open WebActivity on a page under C.URL.
 */
package org.velrolix.secalc.act;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.velrolix.secalc.R;
import org.velrolix.secalc.daapter.VpmainAdapter;
import org.velrolix.secalc.data.C;
import org.velrolix.secalc.dialog.AgreeXYDialog;
import org.velrolix.secalc.utils.SPUtil;

/**
 * Launcher: pages the tabs of C.getTabDatas, and shows the agreement dialog until the user has
 * agreed once.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		ViewPager vpMain = findViewById(R.id.vp_main);
		vpMain.setAdapter(new VpmainAdapter(getSupportFragmentManager(), C.getTabDatas()));

		if (!"1".equals(SPUtil.get(this, "AGREE_XY_CONF", "0"))) {
			showAgreeXY();
		}
	}

	private void showAgreeXY() {
		final AgreeXYDialog dialog = new AgreeXYDialog(this);
		dialog.setListener(new AgreeXYDialog.AggreeXYListener() {
			@Override
			public void confirm() {
				// The flag is saved before dismissing, so any later onCreate reads "1" and skips
				// the dialog.
				SPUtil.save(MainActivity.this, "AGREE_XY_CONF", "1");
				dialog.dismiss();
			}

			@Override
			public void cancel() {
				dialog.dismiss();
				// Declining ends the launcher activity itself, not just the dialog.
				finish();
			}

			@Override
			public void userxy() {
				startWeb(C.URL + "/userxy.html", "服务协议");
			}

			@Override
			public void privacyPolicy() {
				startWeb(C.URL + "/privacypolicy.html", "隐私政策");
			}
		});
		dialog.show();
	}

	/**
	 * The keys "url" and "title" are the extras WebActivity reads for the page and its header.
	 */
	private void startWeb(String url, String title) {
		Intent intent = new Intent(this, WebActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		startActivity(intent);
	}
}
