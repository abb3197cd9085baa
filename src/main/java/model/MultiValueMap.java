/*
 * Public, mutable map from string keys to lists of string values, starting empty.
 */
package model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiValueMap {

    public Map<String, List<String>> values;

    public MultiValueMap() {
        values = new HashMap<>();
    }
}
