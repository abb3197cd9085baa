// Stand-in for Fast Android Networking (com.androidnetworking), which no registry serves: request priority (accepted, requests are not reordered).
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
