// Stand-in for the private Stark video-editor's filter page.
package com.stark.ve.filter;

import androidx.fragment.app.Fragment;

import filter.FilterItem;

/**
 * Stand-in for the private Stark video-editor's filter page: the chosen filter.
 */
public class FilterOperationFragment extends Fragment {
    public FilterItem mSelFilterItem;
}
