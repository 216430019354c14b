/** The game engine: ready while a game runs on the current game screen. */
public final class Engine {

    static boolean ready;

    static void stop() {
        Game.current().stop();
    }
}
