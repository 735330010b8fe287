/*
 * Holds one user's profile fields, access codes and lifecycle state as public fields with plain
 * getters and setters. UserService.getFromPrefs fills it from stored data. Two methods build
 * display text from the name fields and do not change the object.
 */
package hr.ixbedor.hpmbox.model.user;

public class User {
    public String name;
    public String surname;
    public String companyName;
    public String address;
    public String placeName;
    public String email;
    public String uuid;
    public String acode;
    public UserState state;

    public String getAcode() {
        return acode;
    }

    public String getAddress() {
        return address;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * A null company name counts as empty. For example, with name "Ana", surname "Kos" and company
     * "Kos d.o.o." the result is "Ana Kos (Kos d.o.o.)". Without a company it is just "Ana Kos",
     * with no brackets.
     */
    public String getDisplayName() {
        String currentCompanyName = getCompanyName() == null ? "" : getCompanyName();
        return getNameAndSurname() + (currentCompanyName.isEmpty() ? "" : " (" + currentCompanyName + ")");
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getNameAndSurname() {
        // Joins both names with one space when both are set. Otherwise it returns whichever one is
        // non-null, or null when both are missing. For example, a name of "Ana" and a null surname
        // gives "Ana".
        return (name != null && surname != null) ? name + " " + surname : ((name != null) ? name : ((surname != null) ? surname : null));
    }

    public String getPlaceName() {
        return placeName;
    }

    public UserState getState() {
        return state;
    }

    public String getSurname() {
        return surname;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAcode(String acode) {
        this.acode = acode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setState(UserState state) {
        this.state = state;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
