// Stand-in for the private Stark media picker's video page.
package com.stark.picselect.fragment;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the private Stark media picker's video page.
 */
public class SelectVideoFragment extends Fragment {
}
