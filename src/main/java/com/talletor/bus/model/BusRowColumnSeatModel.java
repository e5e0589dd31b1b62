/*
 * Describes one seat in a layout through status, deck and type strings, a row and column position,
 * a size, fare components, an LSeat flag and a seat number. Callers fill it through setters after
 * the no-arg constructor, or the Parcel constructor restores it in the exact order writeToParcel
 * writes. The fields and parcel layout match BusSeatsAvailModel one for one, but the two types
 * have separate CREATORs, so a parcel must be read back with the CREATOR of the type that wrote
 * it.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusRowColumnSeatModel implements Parcelable {

    /**
     * The fields are package-private, so other classes in com.talletor.bus.model can read and
     * write them without the accessors.
     */
    String SeatStatus;
    String Deck;
    String SeatType;
    /**
     * Position, size and fare values are all doubles and are carried through the Parcel as
     * doubles.
     */
    double RowNo;
    double ColumnNo;
    double Width;
    double Height;
    double BaseFare;
    double SeatFare;
    double Concession;
    double Tax;
    boolean LSeat;
    String SeatNo;

    /**
     * This constructor leaves every string null, every number 0.0 and LSeat false until setters
     * fill them.
     */
    public BusRowColumnSeatModel() {
    }

    /**
     * It reads three strings, eight doubles, one byte and a final string, which is the sequence
     * writeToParcel produces. Reordering either side shifts every later field.
     */
    public BusRowColumnSeatModel(Parcel in) {
        SeatStatus = in.readString();
        Deck = in.readString();
        SeatType = in.readString();
        RowNo = in.readDouble();
        ColumnNo = in.readDouble();
        Width = in.readDouble();
        Height = in.readDouble();
        BaseFare = in.readDouble();
        SeatFare = in.readDouble();
        Concession = in.readDouble();
        Tax = in.readDouble();
        // Any nonzero byte is read as true.
        LSeat = in.readByte() != 0;
        SeatNo = in.readString();
    }

    public static final Creator<BusRowColumnSeatModel> CREATOR = new Creator<BusRowColumnSeatModel>() {
        @Override
        public BusRowColumnSeatModel createFromParcel(Parcel in) {
            return new BusRowColumnSeatModel(in);
        }

        @Override
        public BusRowColumnSeatModel[] newArray(int size) {
            return new BusRowColumnSeatModel[size];
        }
    };

    public static Creator<BusRowColumnSeatModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getBaseFare() {
        return BaseFare;
    }

    public double getColumnNo() {
        return ColumnNo;
    }

    public double getConcession() {
        return Concession;
    }

    public String getDeck() {
        return Deck;
    }

    public double getHeight() {
        return Height;
    }

    public double getRowNo() {
        return RowNo;
    }

    public double getSeatFare() {
        return SeatFare;
    }

    public String getSeatNo() {
        return SeatNo;
    }

    public String getSeatStatus() {
        return SeatStatus;
    }

    public String getSeatType() {
        return SeatType;
    }

    public double getTax() {
        return Tax;
    }

    public double getWidth() {
        return Width;
    }

    public boolean isLSeat() {
        return LSeat;
    }

    public void setBaseFare(double baseFare) {
        BaseFare = baseFare;
    }

    public void setColumnNo(double columnNo) {
        ColumnNo = columnNo;
    }

    public void setConcession(double concession) {
        Concession = concession;
    }

    public void setDeck(String deck) {
        Deck = deck;
    }

    public void setHeight(double height) {
        Height = height;
    }

    public void setLSeat(boolean LSeat) {
        this.LSeat = LSeat;
    }

    public void setRowNo(double rowNo) {
        RowNo = rowNo;
    }

    public void setSeatFare(double seatFare) {
        SeatFare = seatFare;
    }

    public void setSeatNo(String seatNo) {
        SeatNo = seatNo;
    }

    public void setSeatStatus(String seatStatus) {
        SeatStatus = seatStatus;
    }

    public void setSeatType(String seatType) {
        SeatType = seatType;
    }

    public void setTax(double tax) {
        Tax = tax;
    }

    public void setWidth(double width) {
        Width = width;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the same order the Parcel constructor reads them.
        dest.writeString(SeatStatus);
        dest.writeString(Deck);
        dest.writeString(SeatType);
        dest.writeDouble(RowNo);
        dest.writeDouble(ColumnNo);
        dest.writeDouble(Width);
        dest.writeDouble(Height);
        dest.writeDouble(BaseFare);
        dest.writeDouble(SeatFare);
        dest.writeDouble(Concession);
        dest.writeDouble(Tax);
        // The flag is stored as byte 1 or 0.
        dest.writeByte((byte) (LSeat ? 1 : 0));
        // SeatNo comes after the flag and not with the other strings, so the reader must also take
        // it last.
        dest.writeString(SeatNo);
    }
}
