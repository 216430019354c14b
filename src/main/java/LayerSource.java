/** A source of a drawable layer, such as {@link BitmapLayer}. */
public interface LayerSource {
}
