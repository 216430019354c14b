/**
 * An entry that references a {@link Template} from the shared registry
 * by index, with an offset, a duration in seconds and a priority.
 */
public final class Clip {
  public short priority;
  public Template template;
  public int offset;
  public int seconds;

  public Clip(byte t, int o, int ms, short p) {
    // A byte above 127 is negative, so the index throws.
    template = templates[t];
    offset = o;
    // Integer division truncates: 1999 ms gives 1 second.
    seconds = ms/1000;
    priority = p;
  }

  // Template registry, indexed by the constructor's first argument.
  public static Template[] templates;

}
