/*
 * Lists the stored notes and rebuilds the list from SPUtil storage on load and whenever either
 * note broadcast arrives. initView builds the adapter and registers the receiver, initData reads
 * the stored list into the adapter, and onDestroy unregisters the receiver. A tap opens the video
 * viewer or the picture viewer according to the first file's name, handing the note over through a
 * static field of that activity.
 */
package flc.ast.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.R;
import flc.ast.activity.SeePictureActivity;
import flc.ast.activity.SeeVideoActivity;
import flc.ast.activity.ShotActivity;
import flc.ast.adapter.NoteAdapter;
import flc.ast.bean.PictureBean;
import flc.ast.databinding.FragmentNotesBinding;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.BroadcastReceiverUtil;
import stark.common.basic.utils.SPUtil;

/**
 * Page 1 of the launcher: the stored notes (picture and video notes), reloaded whenever a note is
 * saved or deleted. A tapped note opens in its viewer; the add button starts the camera.
 */
public class NotesFragment extends BaseNoModelFragment<FragmentNotesBinding> {

    /**
     * Created in initView; initData uses it, so initData must not run before initView.
     */
    private NoteAdapter mNoteAdapter;
    private BroadcastReceiver mNoteReceiver;

    @Override
    public int onCreate() {
        return R.layout.fragment_notes;
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void initView() {
        mDataBinding.rvNotes.setLayoutManager(new LinearLayoutManager(mContext));
        mNoteAdapter = new NoteAdapter();
        mDataBinding.rvNotes.setAdapter(mNoteAdapter);
        mNoteAdapter.setOnItemClickListener(this);
        mDataBinding.ivNotesAdd.setOnClickListener(this);
        // The intent is not inspected: either action triggers a full reload from storage.
        mNoteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                initData();
            }
        };
        IntentFilter intentFilter = new IntentFilter("example.broadcast.noteSuccess");
        intentFilter.addAction("example.broadcast.deleteSuccess");
        BroadcastReceiverUtil.registerReceiver(mContext, mNoteReceiver, intentFilter);
    }

    @Override
    public void initData() {
        List<PictureBean> notes = SPUtil.getObject(mContext, new TypeToken<List<PictureBean>>() {
        }.getType());
        // A null read, as when nothing has been stored yet, becomes an empty list, so the adapter
        // never gets null.
        mNoteAdapter.setList(notes == null ? new ArrayList<>() : notes);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivNotesAdd) {
            // Static field set before the start so that ShotActivity sees this mode when it opens.
            ShotActivity.shotType = 1;
            startActivity(ShotActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        PictureBean note = mNoteAdapter.getItem(position);
        // A video note holds one file whose name says it is a video; picture notes hold pictures.
        String mime = URLConnection.guessContentTypeFromName(note.getPhonePhotoBeans().get(0).url);
        if (mime != null && mime.startsWith("video/")) {
            SeeVideoActivity.seeVideoNote = note;
            startActivity(SeeVideoActivity.class);
        } else {
            SeePictureActivity.seePictureNote = note;
            startActivity(SeePictureActivity.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView. Without it, the receiver would keep calling
        // initData on this fragment after it is destroyed.
        BroadcastReceiverUtil.unregisterReceiver(mContext, mNoteReceiver);
    }
}
