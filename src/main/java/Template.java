/** A clip template, shared through Clip.templates. */
public final class Template {
}
