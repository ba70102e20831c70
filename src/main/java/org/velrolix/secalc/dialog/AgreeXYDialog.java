/*
 * Shows consent text in a WebView and hands each user choice to an AggreeXYListener. The buttons
 * reach confirm or cancel through onClick, while the two links in the text run script that calls
 * userxy or privacyPolicy on this object; a listener must be set before either link is tapped.
 */
package org.velrolix.secalc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;

import org.velrolix.secalc.R;

public class AgreeXYDialog extends Dialog implements View.OnClickListener {
    private Button btnCancel;
    private Button btnConfirm;

    private WebView webView;

    public AggreeXYListener listener;

    public AgreeXYDialog(Context context) {
        super(context);
        // Setting the layout here, before onCreate runs, lets onCreate find the buttons and the
        // WebView by id.
        setContentView(R.layout.dialog_agreexy);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);

        webView = findViewById(R.id.wv_descript);


        // Each anchor's onclick names a bridge method, so renaming userxy or privacyPolicy in Java
        // means changing this text too.
        String html = "<p>" +
                "请你务必认真阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供数据、分享等服务所要获取的权限信息。";
        html += "<br>";
        html += "你可以阅读";
        html += "<a href='#' onclick='javascript:android.userxy()'>《服务协议》</a>和";
        html += "<a href='#' onclick='javascript:android.privacyPolicy()'>《隐私政策》</a>";
        html += "了解详细信息。如您同意，请点击\"同意\"开始接受我们的服务。";
        html += "</p>";

        // links in the text call back into this dialog through the "android" bridge
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "android");

        try{
            webView.loadDataWithBaseURL(null, html,  "text/html", "utf-8", null);
        }catch (Exception e){

        }
    }

    @JavascriptInterface
    public void userxy(){
        listener.userxy();
    }

    @JavascriptInterface
    public void privacyPolicy(){
        listener.privacyPolicy();
    }

    public void setListener(AggreeXYListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Neither button dismisses the dialog here; closing it is left to the listener, and with
        // no listener set a tap does nothing.
        switch (v.getId()){
            case R.id.btn_cancel:
                if(listener != null)
                    listener.cancel();
                break;
            case R.id.btn_confirm:
                if(listener != null)
                    listener.confirm();
                break;
        }
    }

    public interface AggreeXYListener {
        void confirm();
        void cancel();
        void userxy();
        void privacyPolicy();
    }
}
