/*
 * Shows a web page in a full-screen WebView, taking the title and url from intent extras and using
 * defaults when either is missing. The back key first steps back through the page history and
 * leaves the screen only when there is none.
 */
package com.ixnolia.kurye;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.BaseActivity;
import unnamed.Intrinsics;

public final class CalisanEkraniActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;

   public WebView web;

   @Override
   public final void onBackPressed() {
      // web is null before onCreate assigns it; that case throws an uninitialized-property error.
      WebView webView = this.web;
      if (webView != null) {
         if (webView.canGoBack()) {
            webView = this.web;
            if (webView != null) {
               webView.goBack();
               return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("web");
            throw null;
         }

         super.onBackPressed();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("web");
         throw null;
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      String title = this.getIntent().getStringExtra("baslik");
      if (title == null) {
         title = "Çalışan ekranı";
      }

      this.setTitle(title);
      WebView v = new WebView(this);
      v.getSettings().setJavaScriptEnabled(true);
      v.getSettings().setDomStorageEnabled(true);
      // A plain WebViewClient keeps link navigation inside this view.
      v.setWebViewClient(new WebViewClient());
      v.setWebChromeClient(new WebChromeClient());
      String url = this.getIntent().getStringExtra("url");
      if (url == null) {
         url = "https://portal.example";
      }

      v.loadUrl(url);
      // The field is set after loadUrl, before the view becomes the content.
      this.web = v;
      this.setContentView(v);
   }
}
