// Stand-in for Fragmentation's ExceptionHandler: receives errors of fragment transactions.
package me.yokeyword.fragmentation.helper;

public interface ExceptionHandler {
    void onException(Exception e);
}
