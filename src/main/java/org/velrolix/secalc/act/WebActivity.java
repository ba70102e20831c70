/*
 * Shows a web page in a WebView, taking the URL and an optional title from the launching Intent's
 * "url" and "title" extras; with no title, the title view keeps its layout text.
 */
package org.velrolix.secalc.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.velrolix.secalc.R;

public class WebActivity extends Activity {

	private WebView wvMain;
	private TextView tvTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		
		wvMain = findViewById(R.id.wv_main);
		tvTitle = findViewById(R.id.tv_title);
		
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		String title  = intent.getStringExtra("title");
		if (!TextUtils.isEmpty(title)) {
			tvTitle.setText(title);
		}
		
		wvMain.loadUrl(url);
		// Returning true after loadUrl keeps followed links inside this WebView instead of passing
		// them to another app.
		wvMain.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
	}
	
	
	public void onClick(View view){
		switch (view.getId()) {
		case R.id.iv_back:
			this.finish();
			break;
		}
	}
}
