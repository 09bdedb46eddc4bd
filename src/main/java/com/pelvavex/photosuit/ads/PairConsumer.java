/*
 * Consumer that holds a code and two MediaFormat values and passes them to a Player's update,
 * formats first and code last.
 */
package com.pelvavex.photosuit.ads;

public final class PairConsumer implements Consumer {
    public final int code;

    public final MediaFormat first;

    public final MediaFormat second;

    public PairConsumer(int code, MediaFormat first, MediaFormat second) {
        this.code = code;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object listener) {
        int code = this.code;
        MediaFormat first = this.first;
        MediaFormat second = this.second;
        // The listener must be a Player, or this cast throws.
        Player player = (Player) listener;
        int i = Util.apiLevel;
        player.update(first, second, code);
    }
}
