package newui.ui;

/** The web page opened from a link inside the community page (same screen as MyZhixiao). */
public class Myzhixiao2 extends MyZhixiao {
}
