// Stand-in for the galbetro player library (galbetro_player_core): a message posted on EventBus, an id saying what
// happened and the data that goes with it.
package com.galbetro.player.player.galbetro_player_core;

public class EventBusMessage<T> {

    public int id;

    public T t;

    public EventBusMessage(int id, T t) {
        this.id = id;
        this.t = t;
    }
}
