/*
 * Shows the app's settings screen. It sets the full-screen window flag, then builds the preference
 * list from the XML resource R.xml.pref.
 */
package ru.calmetia.full;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.WindowManager;

public class PrefActivity extends PreferenceActivity 
{
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
      super.onCreate(savedInstanceState);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
    		  WindowManager.LayoutParams.FLAG_FULLSCREEN);
      
      // Load the preferences from an XML resource
      addPreferencesFromResource(R.xml.pref);
    }
  }
