/*
 * Shows the about layout in a window flagged full screen, so the status bar stays hidden while
 * this screen is open.
 */
package ru.calmetia.full;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

public class About extends Activity 
{
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
      super.onCreate(savedInstanceState);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
    		  WindowManager.LayoutParams.FLAG_FULLSCREEN);
      setContentView(R.layout.about);
    }
  }
