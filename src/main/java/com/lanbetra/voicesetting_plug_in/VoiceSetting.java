/*
 * Settings screen with one toggle for the isplay_sound flag, kept in the package-named private
 * preferences that MainActivity reads before every volume write. Tapping the title bar closes the
 * screen.
 */
package com.lanbetra.voicesetting_plug_in;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class VoiceSetting extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		intView();
	}
	public void intView(){
		LinearLayout ll = (LinearLayout) findViewById(R.id.linear_setting_title);
		ll.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		final ImageView iv = (ImageView) findViewById(R.id.ad_voice_iv);
		final SharedPreferences sharedPreferences=getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		// The icon is drawn from the stored flag on open and shows off when no value is stored.
		boolean isplay_sound = sharedPreferences.getBoolean("isplay_sound", false);
		if(isplay_sound){
			iv.setImageResource(R.drawable.button_on);
		}else{
			iv.setImageResource(R.drawable.button_off);
		}
		iv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Re-reads the flag on each tap instead of keeping a local copy, then flips it.
				// commit writes synchronously, so MainActivity sees the new value on its next
				// read.
				boolean isplay_sound = sharedPreferences.getBoolean("isplay_sound", false);
				if(isplay_sound){
					iv.setImageResource(R.drawable.button_off);
					sharedPreferences.edit().putBoolean("isplay_sound", false).commit();
				}else{
					iv.setImageResource(R.drawable.button_on);
					sharedPreferences.edit().putBoolean("isplay_sound", true).commit();
				}
			}
		});
	}
}
