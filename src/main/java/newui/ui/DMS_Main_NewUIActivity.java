package newui.ui;

import newui.ui.reception.NEW_DMS_MAIN_Activity;

/** The new UI's main screen as the DMS and CLM log-in screens name it. */
public class DMS_Main_NewUIActivity extends NEW_DMS_MAIN_Activity {
}
