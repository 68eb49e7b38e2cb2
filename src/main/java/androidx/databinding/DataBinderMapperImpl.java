package androidx.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import flc.ast.R;
import flc.ast.databinding.ActivityAddBindingImpl;
import flc.ast.databinding.ActivityDayDetailsBindingImpl;
import flc.ast.databinding.ActivityEditPictureBindingImpl;
import flc.ast.databinding.ActivityEditVideoBindingImpl;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.databinding.ActivityJokeBindingImpl;
import flc.ast.databinding.ActivityPreserveBindingImpl;
import flc.ast.databinding.ActivitySeePictureBindingImpl;
import flc.ast.databinding.ActivitySeeVideoBindingImpl;
import flc.ast.databinding.ActivitySelectPictureBindingImpl;
import flc.ast.databinding.ActivitySelectVideoBindingImpl;
import flc.ast.databinding.ActivityShotBinding;
import flc.ast.databinding.ActivitySpeechArtBindingImpl;
import flc.ast.databinding.FragmentCommemorationDayBindingImpl;
import flc.ast.databinding.FragmentNotesBinding;
import flc.ast.databinding.FragmentSpeechArtBindingImpl;
import flc.ast.databinding.ItemAddMusicBindingImpl;
import flc.ast.databinding.ItemCommemorationDayBindingImpl;
import flc.ast.databinding.ItemJokeBindingImpl;
import flc.ast.databinding.ItemSelectPictureBindingImpl;
import flc.ast.databinding.ItemSelectVideoBindingImpl;
import flc.ast.databinding.ItemSpeechArtBindingImpl;
import flc.ast.databinding.ItemSpeechArtChildBindingImpl;
import flc.ast.databinding.ItemTalkBindingImpl;
import flc.ast.databinding.ItemTalkChildBindingImpl;
import flc.ast.databinding.ItemTitleBindingImpl;

import stark.common.basic.view.container.StkFrameLayout;

/**
 * The app's binder mapper: makes the binding of each of its layouts. The views of an existing
 * binding are found by id and passed in ascending id order, the layout root where the binding
 * takes it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View root, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_add:
                return new ActivityAddBindingImpl(c, root, root.findViewById(R.id.event1Container),
                        root.findViewById(R.id.etAddTitle), root.findViewById(R.id.flAddAlbum),
                        root.findViewById(R.id.flAddCamera), root.findViewById(R.id.ivAddBack),
                        root.findViewById(R.id.ivAddDelete), root.findViewById(R.id.ivAddSave),
                        root.findViewById(R.id.ivAddAlbumImage), root.findViewById(R.id.ivAddCameraImage),
                        root.findViewById(R.id.tvAddCategory), root.findViewById(R.id.tvAddDate),
                        root.findViewById(R.id.tvAddHeader));
            case R.layout.activity_day_details:
                return new ActivityDayDetailsBindingImpl(c, root, root.findViewById(R.id.event1Container),
                        root.findViewById(R.id.ivDayDetailBack), root.findViewById(R.id.bsDayDetailAdd4Me),
                        root.findViewById(R.id.ivDayDetailImage), root.findViewById(R.id.tvDayDetailDate),
                        root.findViewById(R.id.tvDayDetailDays), root.findViewById(R.id.tvDayDetailState),
                        root.findViewById(R.id.tvDayDetailTitle));
            case R.layout.activity_edit_picture:
                return new ActivityEditPictureBindingImpl(c, root, root.findViewById(R.id.event1Container),
                        root.findViewById(R.id.flEditPictureImage), root.findViewById(R.id.ivEditPictureBack),
                        root.findViewById(R.id.bsEditPictureSave), root.findViewById(R.id.llEditPictureRepeal),
                        root.findViewById(R.id.ivImage), root.findViewById(R.id.llEditPicturePaster),
                        root.findViewById(R.id.llEditPictureText), root.findViewById(R.id.stickerView),
                        root.findViewById(R.id.textStickerView));
            case R.layout.activity_edit_video:
                return new ActivityEditVideoBindingImpl(c, root, root.findViewById(R.id.ivEditBack),
                        root.findViewById(R.id.ivEditMusic), root.findViewById(R.id.ivEditSticker),
                        root.findViewById(R.id.ivEditText), root.findViewById(R.id.ivEditVideo),
                        root.findViewById(R.id.stickerView), root.findViewById(R.id.textStickerView),
                        root.findViewById(R.id.videoView));
            case R.layout.activity_home:
                return new ActivityHomeBinding(c, root);
            case R.layout.activity_joke:
                return new ActivityJokeBindingImpl(c, root, root.findViewById(R.id.event1Container),
                        root.findViewById(R.id.ivLeft), root.findViewById(R.id.ivRight),
                        root.findViewById(R.id.rvJoke));
            case R.layout.activity_preserve:
                return new ActivityPreserveBindingImpl(c, root, root.findViewById(R.id.event1Container),
                        root.findViewById(R.id.etPreserveContent), root.findViewById(R.id.etPreserveTitle),
                        root.findViewById(R.id.ivPreserveBack), root.findViewById(R.id.tvPreserveBtn),
                        root.findViewById(R.id.rvPreservePhoto));
            case R.layout.activity_see_picture:
                return new ActivitySeePictureBindingImpl(c, root, root.findViewById(R.id.bannerSeePicture),
                        root.findViewById(R.id.event1Container), root.findViewById(R.id.ivSeePictureBack),
                        root.findViewById(R.id.ivSeePictureDel), root.findViewById(R.id.ivSeePictureNote),
                        root.findViewById(R.id.tvSeePictureContent), root.findViewById(R.id.tvSeePictureTime),
                        root.findViewById(R.id.tvSeePictureTitle));
            case R.layout.activity_see_video:
                return new ActivitySeeVideoBindingImpl(c, root, root.findViewById(R.id.event1Container),
                        root.findViewById(R.id.ivSeeVideoBack), root.findViewById(R.id.ivSeeVideoDel),
                        root.findViewById(R.id.ivSeeVideoNote), root.findViewById(R.id.ivSeeVideoSwitch),
                        root.findViewById(R.id.tvSeeVideoContent), root.findViewById(R.id.tvSeeVideoTime),
                        root.findViewById(R.id.tvProgress), root.findViewById(R.id.tvSeeVideoTitle),
                        root.findViewById(R.id.vvSeeVideo));
            case R.layout.activity_select_picture:
                return new ActivitySelectPictureBindingImpl(c, root, root.findViewById(R.id.event1Container),
                        root.findViewById(R.id.ivSelectPictureBack), root.findViewById(R.id.rvSelectPicture));
            case R.layout.activity_select_video:
                return new ActivitySelectVideoBindingImpl(c, root, root.findViewById(R.id.event1Container),
                        root.findViewById(R.id.ivSelectVideoBack), root.findViewById(R.id.rvSelectVideo));
            case R.layout.activity_shot:
                return new ActivityShotBinding(c, root);
            case R.layout.activity_speech_art:
                return new ActivitySpeechArtBindingImpl(c, root, root.findViewById(R.id.event1Container),
                        root.findViewById(R.id.ivSpeechArtBack), (LinearLayout) root,
                        root.findViewById(R.id.rvSpeechArt), root.findViewById(R.id.tvSpeechArtTip),
                        root.findViewById(R.id.tvSpeechArtTitle));
            case R.layout.fragment_commemoration_day:
                return new FragmentCommemorationDayBindingImpl(c, root, root.findViewById(R.id.ivAdd),
                        root.findViewById(R.id.ivEmpty), root.findViewById(R.id.rvCommemorationDay),
                        root.findViewById(R.id.tvTitle));
            case R.layout.fragment_notes:
                return new FragmentNotesBinding(c, root);
            case R.layout.fragment_speech_art:
                return new FragmentSpeechArtBindingImpl(c, root, root.findViewById(R.id.event1Container),
                        root.findViewById(R.id.event5Container), root.findViewById(R.id.ivFifth),
                        root.findViewById(R.id.ivFourth), root.findViewById(R.id.ivSeventh),
                        root.findViewById(R.id.ivSixth), root.findViewById(R.id.ivThird));
            case R.layout.item_add_music:
                return new ItemAddMusicBindingImpl(c, root, root.findViewById(R.id.roundImage),
                        root.findViewById(R.id.tvMusicTitle), root.findViewById(R.id.vSelected));
            case R.layout.item_commemoration_day:
                return new ItemCommemorationDayBindingImpl(c, root, 0);
            case R.layout.item_joke:
                return new ItemJokeBindingImpl(c, root, root.findViewById(R.id.tvJoke));
            case R.layout.item_select_picture:
                return new ItemSelectPictureBindingImpl(c, root, 0);
            case R.layout.item_select_video:
                return new ItemSelectVideoBindingImpl(c, root, 0);
            case R.layout.item_speech_art:
                return new ItemSpeechArtBindingImpl(c, root, 0);
            case R.layout.item_speech_art_child:
                return new ItemSpeechArtChildBindingImpl(c, root, root.findViewById(R.id.cornerImage),
                        root.findViewById(R.id.ivSpeechArtChild), root.findViewById(R.id.tvSpeechArtChild));
            case R.layout.item_talk:
                return new ItemTalkBindingImpl(c, root, 0);
            case R.layout.item_talk_child:
                return new ItemTalkChildBindingImpl(c, root, root.findViewById(R.id.contentView),
                        root.findViewById(R.id.rightAvatar), root.findViewById(R.id.leftAvatar),
                        (RelativeLayout) root, root.findViewById(R.id.contentText));
            case R.layout.item_title:
                return new ItemTitleBindingImpl(c, root, (StkFrameLayout) root, root.findViewById(R.id.tvTitleItem));
            default:
                return null;
        }
    }
}
