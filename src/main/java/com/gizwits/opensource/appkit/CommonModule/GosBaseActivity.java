package com.gizwits.opensource.appkit.CommonModule;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.jalravel.yunyou.R;

/**
 * Base of the app's screens: the shared preferences "set", a progress dialog, the toast duration,
 * the action bar set-up and the text of an SDK error.
 */
public class GosBaseActivity extends Activity {

    /** Preferences "set": "Uid"/"Token" of the signed-in user and the scene tiles per gateway MAC. */
    public SharedPreferences spf;

    public ProgressDialog progressDialog;

    public int toastTime = Toast.LENGTH_SHORT;

    protected ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spf = getSharedPreferences("set", Context.MODE_PRIVATE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loadingtext));
        progressDialog.setCancelable(false);
    }

    public void setActionBar(Boolean HBE, Boolean DSHE, int Title) {
        setActionBar(HBE, DSHE, getString(Title));
    }

    public void setActionBar(Boolean HBE, Boolean DSHE, CharSequence Title) {
        actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(HBE);
        actionBar.setDisplayHomeAsUpEnabled(HBE);
        actionBar.setDisplayShowHomeEnabled(DSHE);
        actionBar.setTitle(Title);
    }

    /** The text of an SDK error: the string named after the error code, else UNKNOWN_ERROR. */
    public String toastError(GizWifiErrorCode errorCode) {
        int id = getResources().getIdentifier(errorCode.name(), "string", getPackageName());
        return getString(id != 0 ? id : R.string.UNKNOWN_ERROR);
    }
}
