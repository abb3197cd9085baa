package com.torletec.offlinekyc.xsd;

import android.util.SparseArray;

/**
 * Hands objects from one screen to another inside the process: the screen that made the object
 * stores it and passes only the id in its result intent; the receiving screen reads it by that id.
 */
public class IPCData {
    private static IPCData instance;

    private final SparseArray<Object> data = new SparseArray<Object>();
    private int nextId = 0;

    public static synchronized IPCData getInstance() {
        if (instance == null) {
            instance = new IPCData();
        }
        return instance;
    }

    /**
     * Stores the object and returns the id it can be read back by.
     */
    public synchronized int putIPCData(Object object) {
        int id = nextId++;
        data.put(id, object);
        return id;
    }

    /**
     * The object stored under the id, or null when nothing is stored under it.
     * The object is removed once it has been read.
     */
    public synchronized Object getIPCData(int id) {
        Object object = data.get(id);
        data.remove(id);
        return object;
    }
}
