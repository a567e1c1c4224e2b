/*
 * Hosts one tips screen at a time in the MainLayout container: a VIP tips fragment on a first
 * start, then whichever screen the options menu picks. Each menu choice builds a new fragment
 * instance and swaps it in through showFragment, so a screen keeps no state between visits.
 */
package com.altarex.bet.betworldvip;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.altarex.bet.betworldvip.fragments.ComboTipsFragment;
import com.altarex.bet.betworldvip.fragments.OldTipsFragment;
import com.altarex.bet.betworldvip.fragments.SureTipsFragment;
import com.altarex.bet.betworldvip.fragments.VipTipsFragment;
import com.altarex.bet.betworldvip.fragments.WorldCupFragment;

/**
 * Shows VIP tips first; the options menu switches MainLayout to the other tips screens.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // On recreation the fragment manager restores the screen that was showing, so a new VIP
        // screen is added only on a first start.
        if (savedInstanceState == null) {
            showFragment(new VipTipsFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            case R.id.vip_tips:
                showFragment(new VipTipsFragment());
                return true;
            case R.id.sure_tips:
                showFragment(new SureTipsFragment());
                return true;
            case R.id.old_tips:
                showFragment(new OldTipsFragment());
                return true;
            case R.id.world_cup:
                showFragment(new WorldCupFragment());
                return true;
            case R.id.combo_tips:
                showFragment(new ComboTipsFragment());
                return true;
        }
        // Ids not matched above go to the platform's default handling.
        return super.onOptionsItemSelected(item);
    }

    private void showFragment(Fragment fragment)
    {
        // replace removes whatever fragment is in MainLayout, and no back stack entry is added, so
        // Back does not step through earlier tips screens.
        getFragmentManager().beginTransaction().replace(R.id.MainLayout, fragment).commit();
    }
}
