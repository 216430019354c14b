/** Callback for an indexed update, a pair of strings, and a reset. */
public interface Handler {
  void handle(int left, Object box);

  void compare(String c, String size);

  void reset();
}
