// Stand-in for the private Stark video-editor's format conversion page.
package com.stark.ve.format;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;

import stark.common.basic.media.video.VideoFormat;

/**
 * Stand-in for the private Stark video-editor's format conversion page: the format list, the
 * chosen format and a label that names it.
 */
public class FmtConvertOperationFragment extends Fragment {
    public VideoFormatAdapter mFormatAdapter =
            new VideoFormatAdapter(new ArrayList<>(Arrays.asList(VideoFormat.values())));
    public VideoFormat mSelVideoFormat;
    private TextView tvSelFormat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        tvSelFormat = new TextView(inflater.getContext());
        return tvSelFormat;
    }

    public void updateSelFormatView(VideoFormat format) {
        if (tvSelFormat != null) {
            tvSelFormat.setText(format.name());
        }
    }
}
