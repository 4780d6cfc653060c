package newui.model.db;

/** A row of the new UI's menu lists. */
public class RecyclerViewDB {
}
