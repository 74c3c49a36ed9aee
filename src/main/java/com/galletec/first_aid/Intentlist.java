package com.galletec.first_aid;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;

import java.io.IOException;

/**
 * Shows one first-aid topic page from the app assets, chosen by the list position passed in the
 * "no" extra.
 */
public class Intentlist extends Activity{ 
	   String prompt="";
	   private WebView mWebView;
	   String[] assetList;
	   AdRequest adRequestInter;

	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	 
  @Override
  protected void onCreate(Bundle savedInstanceState){
	  super.onCreate(savedInstanceState);
	  requestWindowFeature(Window.FEATURE_NO_TITLE);
	 
	  setContentView(R.layout.newmain);
	  mWebView = findViewById(R.id.webview);
	    mWebView.getSettings().setBuiltInZoomControls(true);
	  // A missing "no" extra falls back to 0, which opens the first topic page.
	  int tempPos=getIntent().getIntExtra("no", 0);
	  System.out.println("temPos::"+tempPos);
	  AssetManager am = getResources().getAssets();
	  // the selected position indexes the topic pages in the assets' topics folder
	  String[] list = null;
	  try {
		list=am.list("topics");
		for (int s = 0; s < list.length; s++) {

        }
	} catch (IOException e) {
		e.printStackTrace();
		System.out.println("Exception:"+e.getMessage());
	}
	  
	  // The position lands on the right page because the page names in topics sort in the same
	  // order as the topic titles.
	  mWebView.loadUrl("file:///android_asset/topics/"+list[tempPos]);
  }



 
}
