package com.evdeno.util2;

import java.util.ArrayList;

/**
 * A list of untyped entries; readers cast what they get.
 */
public class ObjectList extends ArrayList<Object> {
}
