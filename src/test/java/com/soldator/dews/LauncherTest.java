/*
 * Covers the launcher and the document screens behind it. The launcher class is taken from the
 * package's launch intent, so the test follows whatever activity the manifest marks as the
 * launcher. The telephone directory goes through ListViewClickEvent to PdfViewActivity. That
 * screen either passes tel.pdf from external storage to a viewer or reports that the file is
 * missing. check opens the first row of each document list and expects a PDF screen named by the
 * "message" extra.
 */
package com.soldator.dews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Jobs 1 to 3: the launcher menu and the documents behind it. */
public class LauncherTest extends AppTest {

    @Test
    public void launcherShowsItsRows() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The package manager's launch intent names the entry activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity a = open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        int[] rows = {R.id.office_order, R.id.policy_circular, R.id.ques, R.id.tel_dir};
        String[] labels = {"Office Order", "Policy Circular", "Question Papers", "Telephone Directory"};
        for (int i = 0; i < rows.length; i++) {
            ViewGroup row = a.findViewById(rows[i]);
            assertTrue(row.isShown());
            // Each row's label is its first child.
            assertEquals(labels[i], ((TextView) row.getChildAt(0)).getText().toString());
        }
        assertTrue(a.findViewById(R.id.login).isShown());
        assertEquals("Login", ((TextView) a.findViewById(R.id.login)).getText().toString());
    }

    @Test
    public void telephoneDirectoryGoesToAPdfViewer() throws Exception {
        // An empty tel.pdf in the external storage root lets the viewer find the file. Its parent
        // directory is created first.
        File pdf = new File(Environment.getExternalStorageDirectory(), "tel.pdf");
        pdf.getParentFile().mkdirs();
        pdf.createNewFile();
        ListViewClickEvent launcher = open(ListViewClickEvent.class);
        click(launcher, R.id.tel_dir);
        PdfViewActivity viewer = next(launcher, PdfViewActivity.class);

        // The PDF screen passes the file on with an ACTION_VIEW intent typed application/pdf.
        Intent view = org.robolectric.Shadows.shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(pdf.getPath(), view.getData().getPath());
    }

    /**
     * No tel.pdf is created here, so the screen reports "File NotFound".
     */
    @Test
    public void aMissingPdfIsToldNotFound() {
        ListViewClickEvent launcher = open(ListViewClickEvent.class);
        click(launcher, R.id.tel_dir);
        next(launcher, PdfViewActivity.class);
        assertEquals("File NotFound", toast());
    }

    @Test
    public void documentListsShowRowsAndOpenTheirFirstFile() {
        check(open(OfficeOrderActivity.class), R.id.office_order_List, "Vacancy Circulars", "रिक्ति परिपत्र", "ic.pdf");
        check(open(PolicyCircularActivity.class), R.id.policy_circular_List, "Redressal of grievance of the RPF Personnel", "आरपीएफ कार्मिकों की शिकायतों का निवारण", "Personnel.pdf");
        check(open(QuesActivity.class), R.id.ques_List, "25.05.10", "Paper I", "paper.pdf");
    }

    /**
     * Checks the first row's title, subtitle and icon, then clicks it and expects the file name in
     * the "message" extra.
     */
    private static void check(Activity screen, int listId, String title, String subtitle, String file) {
        ListView list = screen.findViewById(listId);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        assertEquals(title, text(row, R.id.tv_title));
        assertEquals(subtitle, text(row, R.id.tv_subtitle));
        assertTrue(((ImageView) row.findViewById(R.id.iv_icon)).getDrawable() != null);
        clickRow(list, 0);
        assertEquals(file, started(screen, PdfViewActivity.class).getStringExtra("message"));
    }
}
