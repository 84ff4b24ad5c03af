package model;

/**
 * Five values held together; the card form keeps holder, number, month, year and CVV here.
 */
public final class Quintuple {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
}
