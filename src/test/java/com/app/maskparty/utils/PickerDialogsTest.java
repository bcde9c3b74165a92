/*
 * Tests PickerDialogs' options picker and birthday picker under Robolectric in a plain
 * FragmentActivity. Each show helper calls PickerDialogs, then takes the picker as the last child
 * of the activity's content view. The listeners write into pickedIndex or pickedDate, which stay
 * null until a submit click. The birthday tests expect the range to run from 1950-02-01 to today's
 * month and day 18 years back, and every out-of-range start or wheel move to be pulled inside it.
 */
package com.app.maskparty.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bigkoo.pickerview.view.BasePickerView;
import com.contrarywind.view.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerDialogsTest {

    private FragmentActivity activity;
    /**
     * Set to the first wheel's index when submit is clicked; stays null if the picker is
     * cancelled.
     */
    private Integer pickedIndex;
    /**
     * Set to the confirmed date by the birthday listener; assertPicked reads it and would throw if
     * it were still null.
     */
    private Date pickedDate;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so its content view exists
        // for a picker to attach to.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private BasePickerView shownPicker() {
        // Runs tasks queued on the main looper, so a picker attached by a posted task is in the
        // content view before it is looked up.
        ShadowLooper.idleMainLooper();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Relies on the picker being the newest view added to android.R.id.content; a view added
        // after it would fail this cast.
        return (BasePickerView) content.getChildAt(content.getChildCount() - 1);
    }

    private BasePickerView showOptions() {
        // Four options with start index 2 ("C"); the listener keeps only o1, the first wheel's
        // index.
        PickerDialogs.INSTANCE.showOptionsPicker(activity, Arrays.asList("A", "B", "C", "D"), 2,
                (o1, o2, o3, v) -> pickedIndex = o1);
        return shownPicker();
    }

    private BasePickerView showBirthday(String birthday) {
        PickerDialogs.INSTANCE.showBirthdayPicker(activity, birthday, (date, v) -> pickedDate = date);
        return shownPicker();
    }

    private void assertPicked(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.setTime(pickedDate);
        // Compares one string such as "1990-5-20", so a failure shows the whole date;
        // Calendar.MONTH counts from 0, hence the +1.
        assertEquals(year + "-" + month + "-" + day,
                c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH));
    }

    /** The latest allowed birthday, computed like PickerDialogs does: today, 18 years back. */
    private static Calendar latest() {
        Calendar end = Calendar.getInstance();
        end.set(Calendar.YEAR, end.get(Calendar.YEAR) - 18);
        return end;
    }

    @Test
    public void optionsPickerStartsOnGivenIndexAndReportsConfirmedOne() {
        BasePickerView picker = showOptions();
        WheelView wheel = picker.getWheels().get(0);
        assertEquals(2, wheel.getCurrentItem());

        wheel.setCurrentItem(3);
        // Submit passes the wheel's current index, 3 ("D"), to the listener; a detached picker,
        // with a null parent, means it was dismissed.
        picker.getSubmitButton().performClick();

        assertEquals(Integer.valueOf(3), pickedIndex);
        assertNull(picker.getParent());
    }

    @Test
    public void optionsPickerCancelReportsNothing() {
        BasePickerView picker = showOptions();
        // Cancel dismisses the picker without calling the listener.
        picker.getCancelButton().performClick();

        assertNull(pickedIndex);
        assertNull(picker.getParent());
    }

    @Test
    public void birthdayPickerStartsOnGivenDate() {
        // Submitting without moving any wheel reports the start date parsed from "1990-05-20".
        showBirthday("1990-05-20").getSubmitButton().performClick();
        assertPicked(1990, 5, 20);
    }

    @Test
    public void birthdayPickerStartsOnLatestAllowedDateForEmptyBirthday() {
        // An empty birthday is expected to start on the latest allowed day.
        showBirthday("").getSubmitButton().performClick();
        Calendar end = latest();
        assertPicked(end.get(Calendar.YEAR), end.get(Calendar.MONTH) + 1, end.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void birthdayPickerStaysInsideRange() {
        // A birthday before the range starts on the first allowed day.
        showBirthday("1940-03-10").getSubmitButton().performClick();
        assertPicked(1950, 2, 1);

        // Moving to 1950 from January moves the month up to February.
        BasePickerView picker = showBirthday("1990-01-15");
        // Index 0 of the year wheel is 1950; since January 1950 lies before the range, the month
        // is expected to move up to February while day 15 stays.
        picker.getWheels().get(0).setCurrentItem(0);
        picker.getSubmitButton().performClick();
        assertPicked(1950, 2, 15);

        // Pushing every wheel past its end stops on the latest allowed day.
        picker = showBirthday("1990-01-15");
        List<WheelView> wheels = picker.getWheels();
        // Setting MAX_VALUE on each wheel (year, then month, then day) is expected to settle on
        // the last item each time, which gives the end of the range.
        for (WheelView wheel : wheels) wheel.setCurrentItem(Integer.MAX_VALUE);
        picker.getSubmitButton().performClick();
        Calendar end = latest();
        assertPicked(end.get(Calendar.YEAR), end.get(Calendar.MONTH) + 1, end.get(Calendar.DAY_OF_MONTH));
    }
}
