package app.result;

import java.util.ArrayList;

import org.f.c.m.v;

public interface ListResult extends Result {
    ArrayList<v> getItems();
}
