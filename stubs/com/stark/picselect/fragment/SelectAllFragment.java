// Stand-in for the private Stark media picker's all media page.
package com.stark.picselect.fragment;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the private Stark media picker's all media page.
 */
public class SelectAllFragment extends Fragment {
}
