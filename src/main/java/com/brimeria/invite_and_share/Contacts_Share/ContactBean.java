package com.brimeria.invite_and_share.Contacts_Share;

/**
 * One device contact: its photo URI, name, email and phone number, all kept as strings.
 */
public class ContactBean {
    String Image, Name, Email, Phone_number;

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPhone_number() {
        return Phone_number;
    }

    public void setPhone_number(String phone_number) {
        Phone_number = phone_number;
    }
}
