/*
 * Exercises the commemoration-day page of HomeActivity end to end. Days are added through
 * AddActivity (title, category dialog, wheel date popup, picture result, save), then listed,
 * filtered by category, opened in DayDetailsActivity, edited and deleted. Stored days are read
 * back with SPUtil as a List<CommemorationItem> under its generic type, and two tests seed that
 * list directly before acting. AddActivity's mode and edited item are static fields, so the
 * deletion test sets them before launching. Helpers lay RecyclerViews out at 1080×1920 to reach
 * rows, tap rows of the latest shown dialog, and format days relative to today as yyyy/MM/dd.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import bean.CommemorationItem;
import flc.ast.activity.AddActivity;
import flc.ast.activity.DayDetailsActivity;
import flc.ast.fragment.CommemorationDayFragment;
import stark.common.basic.utils.SPUtil;

/** Commemoration days: page 2 of the launcher, the Add screen with its dialog and date popup, details. */
@RunWith(RobolectricTestRunner.class)
public class DaysTest {
    private Application app;
    private HomeActivity home;
    private CommemorationDayFragment page;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // These permissions are granted before HomeActivity is created.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        home = Robolectric.setupActivity(HomeActivity.class);
        home.mDataBinding.tvHomeDay.performClick();
        // The page is the fragment at index 1 once tvHomeDay has been tapped.
        page = (CommemorationDayFragment) home.getSupportFragmentManager().getFragments().get(1);
    }

    @Test
    public void twoDaysAreAddedListedAndFiltered() {
        // With nothing stored, the empty-state image ivSecond shows.
        assertEquals(View.VISIBLE, page.mDataBinding.ivSecond.getVisibility());
        // Wedding goes in category row 0, thirty days ahead.
        AddActivity add = addDay("Wedding", 0, 30);
        assertTrue(add.isFinishing());
        assertEquals("添加成功", EditPictureTest.toastText());
        // Gym goes in category row 1, three days in the past.
        addDay("Gym", 1, -3);
        assertEquals(Arrays.asList("Wedding", "Gym"), shownTitles());
        TextView category = page.mDataBinding.tvTitle;
        assertEquals("全部", category.getText().toString());

        category.performClick();
        // The filter dialog's row 2 is 生活, the category Gym was given through row 1 of the Add
        // screen's dialog, so only Gym remains.
        chooseRow(2);
        assertEquals("生活", category.getText().toString());
        assertEquals(Arrays.asList("Gym"), shownTitles());
        // A past day is stored with a negative count; the row shows 已经 and the count's size.
        long past = stored().get(1).days;
        assertTrue(past < 0);
        assertEquals("已经", rowText(0, R.id.tvItemState));
        // For a day three days back, days is -3 and the row shows "3".
        assertEquals(String.valueOf(-past), rowText(0, R.id.tvItemDays));
    }

    @Test
    public void emptyTitleIsRefused() {
        page.mDataBinding.ivAdd.performClick();
        AddActivity add = Robolectric.buildActivity(AddActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // g is tapped while the title is still empty.
        add.mDataBinding.g.performClick();
        settle();
        assertEquals("请先输入标题", EditPictureTest.toastText());
        assertFalse(add.isFinishing());
        // Nothing has ever been saved, so SPUtil returns null rather than an empty list.
        assertNull(stored());
    }

    @Test
    public void futureDayIsShownEditedAndDeleted() {
        // Trip goes in category row 2, ten days ahead, so the details screen shows 还有 and 10.
        addDay("Trip", 2, 10);
        row(page.mDataBinding.recyclerView, 0).performClick();
        DayDetailsActivity details = Robolectric.buildActivity(DayDetailsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Trip", details.mDataBinding.tvDayDetailTitle.getText().toString());
        assertEquals("还有", details.mDataBinding.tvDayDetailState.getText().toString());
        assertEquals("10", details.mDataBinding.tvDayDetailDays.getText().toString());
        assertEquals(date(10), details.mDataBinding.tvDayDetailDate.getText().toString());

        AddActivity edit = openEdit(details);
        assertEquals("Trip", edit.mDataBinding.b.getText().toString());
        // h is already visible when editing opens, as it became in addDay once a picture was
        // chosen.
        assertEquals(View.VISIBLE, edit.mDataBinding.h.getVisibility());
        // The category dialog marks the day's own category (工作, the third row).
        edit.mDataBinding.j.performClick();
        TextView marked = row(ShadowDialog.getLatestDialog().findViewById(R.id.rvTitle), 2).findViewById(R.id.tvTitleItem);
        // The marked row's text is white. The next line picks that same row again.
        assertEquals(Color.WHITE, marked.getCurrentTextColor());
        chooseRow(2);
        edit.mDataBinding.b.setText("Trip home");
        // Saving in edit mode replaces the day rather than adding one, so the list holds only the
        // new title.
        edit.mDataBinding.g.performClick();
        settle();
        assertEquals("修改成功", EditPictureTest.toastText());
        assertEquals(Arrays.asList("Trip home"), shownTitles());

        row(page.mDataBinding.recyclerView, 0).performClick();
        details = Robolectric.buildActivity(DayDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        edit = openEdit(details);
        // Tapping f in edit mode removes the day. The stored list is then empty, not null, and the
        // page falls back to its empty state.
        edit.mDataBinding.f.performClick();
        settle();
        assertTrue(edit.isFinishing());
        assertEquals(0, stored().size());
        assertEquals(View.VISIBLE, page.mDataBinding.ivSecond.getVisibility());
        assertEquals(View.GONE, page.mDataBinding.recyclerView.getVisibility());
    }

    @Test
    public void deleteRemovesAdjacentDaysWithTheSameTitle() {
        CommemorationItem first = day("Same", "生活");
        // Two adjacent days share the title Same but differ in category, and a third has another
        // title.
        SPUtil.putObject(app, new ArrayList<>(Arrays.asList(first, day("Same", "工作"), day("Other", "生活"))),
                new TypeToken<List<CommemorationItem>>() {
                }.getType());
        AddActivity.addType = 2;
        // Both statics are read when AddActivity is set up, so they must be set before
        // setupActivity.
        AddActivity.editItem = first;
        Robolectric.setupActivity(AddActivity.class).mDataBinding.f.performClick();
        // Deleting first leaves only Other: both days titled Same are gone.
        assertEquals(1, stored().size());
        assertEquals("Other", stored().get(0).title);
    }

    @Test
    public void filterDropsAdjacentMismatchesAndShowsEmptyState() {
        // Seeded after the page exists. Choosing a category reads the stored list again, which is
        // why A, B and C appear at all.
        SPUtil.putObject(app, new ArrayList<>(Arrays.asList(day("A", "工作"), day("B", "工作"), day("C", "生活"))),
                new TypeToken<List<CommemorationItem>>() {
                }.getType());
        page.mDataBinding.tvTitle.performClick();
        chooseRow(2);
        assertEquals(Arrays.asList("C"), shownTitles());
        page.mDataBinding.tvTitle.performClick();
        // With two 工作 days adjacent and one 生活 day, row 1 leaves the list empty and shows the
        // empty state.
        chooseRow(1);
        assertEquals(View.VISIBLE, page.mDataBinding.ivSecond.getVisibility());
        assertEquals(View.GONE, page.mDataBinding.recyclerView.getVisibility());
        page.mDataBinding.tvTitle.performClick();
        // Row 0 shows every stored day again in stored order.
        chooseRow(0);
        assertEquals(Arrays.asList("A", "B", "C"), shownTitles());
    }

    /** Goes through the Add screen: title, category row, date in the popup, album picture, save. */
    private AddActivity addDay(String title, int categoryRow, int daysFromToday) {
        page.mDataBinding.ivAdd.performClick();
        AddActivity add = Robolectric.buildActivity(AddActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // l reads 新建 when AddActivity is opened from the page's add button.
        assertEquals("新建", add.mDataBinding.l.getText().toString());
        add.mDataBinding.b.setText(title);
        add.mDataBinding.j.performClick();
        chooseRow(categoryRow);

        add.mDataBinding.k.performClick();
        ViewGroup decor = (ViewGroup) add.getWindow().getDecorView();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        // The test passes the year minus 1900, Calendar's zero-based month and the day of the
        // month minus 1. For the 15th, the day index is 14. The later check against k confirms the
        // popup read them back as that date.
        select(decor.findViewById(R.id.wheelYear), day.get(Calendar.YEAR) - 1900);
        select(decor.findViewById(R.id.wheelMonth), day.get(Calendar.MONTH));
        select(decor.findViewById(R.id.wheelDay), day.get(Calendar.DAY_OF_MONTH) - 1);
        decor.findViewById(R.id.tvPickerOk).performClick();
        settle();
        // Confirming removes the popup's views from the window.
        assertNull(decor.findViewById(R.id.wheelYear));
        assertEquals(date(daysFromToday), add.mDataBinding.k.getText().toString());

        // c starts an activity for a result, and the test answers it with a selectPicturePath
        // extra naming a picture after the title.
        add.mDataBinding.c.performClick();
        Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("selectPicturePath", "/sdcard/" + title + ".png"));
        assertEquals(View.VISIBLE, add.mDataBinding.h.getVisibility());
        add.mDataBinding.g.performClick();
        settle();
        return add;
    }

    private AddActivity openEdit(DayDetailsActivity details) {
        details.mDataBinding.bsDayDetailAdd4Me.performClick();
        // bsDayDetailAdd4Me opens AddActivity in edit mode, which labels l with 编辑.
        AddActivity edit = Robolectric.buildActivity(AddActivity.class, shadowOf(details).getNextStartedActivity())
                .setup().get();
        assertEquals("编辑", edit.mDataBinding.l.getText().toString());
        return edit;
    }

    /** Sets a wheel as a turn of it does, telling its item-selected listener. */
    private static void select(WheelView wheel, int index) {
        wheel.setCurrentItem(index);
        // e may be null, and then only setCurrentItem takes effect.
        if (wheel.e != null) {
            wheel.e.a(index);
        }
    }

    /** Taps a row of the category dialog that is showing. */
    private static void chooseRow(int index) {
        // The category dialog is always the latest one shown, and a tap on a row must dismiss it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        row(dialog.findViewById(R.id.rvTitle), index).performClick();
        settle();
        assertFalse(dialog.isShowing());
    }

    private List<String> shownTitles() {
        RecyclerView list = page.mDataBinding.recyclerView;
        // Asserts the list is visible first, so an empty state fails here instead of returning no
        // titles.
        assertEquals(View.VISIBLE, list.getVisibility());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(rowText(i, R.id.tvItemTitle));
        }
        return titles;
    }

    private String rowText(int index, int id) {
        return ((TextView) row(page.mDataBinding.recyclerView, index).findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    private List<CommemorationItem> stored() {
        // Reads the list stored under the same generic type the seeding tests write with. It is
        // null when nothing was ever saved.
        return SPUtil.getObject(app, new TypeToken<List<CommemorationItem>>() {
        }.getType());
    }

    private static CommemorationItem day(String title, String category) {
        CommemorationItem item = new CommemorationItem();
        item.title = title;
        item.category = category;
        // Every seeded day falls on today.
        item.date = date(0);
        item.imagePath = "/sdcard/" + title + ".png";
        item.type = 2;
        return item;
    }

    private static String date(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        // Formats today plus the offset as yyyy/MM/dd; an offset of 10 gives the date ten days
        // from now, which is what the screens display.
        return new SimpleDateFormat("yyyy/MM/dd").format(day.getTime());
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
