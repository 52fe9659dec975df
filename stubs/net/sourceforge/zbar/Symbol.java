package net.sourceforge.zbar;

/**
 * Stand-in for ZBar's Symbol (not served by any registry): one decoded code.
 */
public class Symbol {

    private final String data;

    Symbol(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
