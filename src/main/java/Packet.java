/** A packet from the game server: its kind and a position. */
public final class Packet {

    int kind;
    int x;
    int y;
}
