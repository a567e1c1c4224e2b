package com.altarex.bet.betworldvip.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altarex.bet.betworldvip.R;

/**
 * Put in MainLayout by the tips fragments when no network is reported.
 */
public class NoInternetFragment extends Fragment {

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The fragment manager adds the returned view to the container itself, so it is not
        // attached here.
        return inflater.inflate(R.layout.fragment_no_internet, container, false);
    }
}
