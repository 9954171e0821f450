package com.syrorio.behive.data.storage;

import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.clean.company.Company;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * In-memory list of the user's hives (companies, including pending join requests) and which one
 * is current. The current company is the one whose isCurrent flag is set; at most one is.
 * <p>
 * When the current company changes to a different branch, a BranchChangedMessage is posted on the
 * bus. Methods are synchronized because repositories call them from io threads.
 */
@Singleton
public class CompanyListStorage {

    private final RxBus bus;
    private final List<Company> companyList = new ArrayList<>();

    @Inject
    public CompanyListStorage(RxBus bus) {
        this.bus = bus;
    }

    /**
     * A copy of the stored list, never null. Changing the copy leaves storage untouched; use
     * removeCompany and the setters for that.
     */
    public synchronized List<Company> getCompanyList() {
        return new ArrayList<>(companyList);
    }

    /**
     * Replaces the whole list. A null list empties storage. The previous current branch stays
     * current if the new list has it.
     */
    public void setCompanyList(List<Company> companies) {
        int changedTo;
        synchronized (this) {
            Company previous = findCurrent();
            companyList.clear();
            if (companies != null) {
                for (Company company : companies) {
                    if (company != null && !companyList.contains(company)) {
                        companyList.add(company);
                    }
                }
            }
            changedTo = applyCurrent(previous == null ? -1 : previous.getBranchId(), previous);
        }
        postChange(changedTo);
    }

    /**
     * Appends companies that are not stored yet (matched by branch id). Stored ones are kept as
     * they are.
     */
    public synchronized void addAll(List<Company> companies) {
        if (companies == null) return;
        for (Company company : companies) {
            if (company != null && !companyList.contains(company)) {
                company.setCurrent(false);
                companyList.add(company);
            }
        }
    }

    /**
     * Removes the stored company with the same branch id. If it was current, no company is
     * current afterwards; the caller picks the next one.
     */
    public synchronized void removeCompany(Company company) {
        if (company == null) return;
        int index = companyList.indexOf(company);
        if (index >= 0) {
            Company removed = companyList.remove(index);
            removed.setCurrent(false);
        }
    }

    /**
     * Empties the list, so no company is current (used on sign-out).
     */
    public synchronized void resetCompanyList() {
        for (Company company : companyList) {
            company.setCurrent(false);
        }
        companyList.clear();
    }

    public synchronized boolean companyListIsEmpty() {
        return companyList.isEmpty();
    }

    /**
     * The stored company with this branch id, or null.
     */
    public synchronized Company getCompanyById(int branchId) {
        for (Company company : companyList) {
            if (company.getBranchId() == branchId) return company;
        }
        return null;
    }

    /**
     * The current company, or null when none is set.
     */
    public synchronized Company getCurrentCompany() {
        return findCurrent();
    }

    /**
     * Makes the stored company with this branch id current. An unknown id leaves no company
     * current.
     */
    public void setCurrentById(int branchId) {
        int changedTo;
        synchronized (this) {
            Company previous = findCurrent();
            changedTo = applyCurrent(branchId, previous);
        }
        postChange(changedTo);
    }

    /**
     * Makes the company current, adding it first when no stored company has its branch id (for
     * example a hive just created or joined). A stored company with that id is replaced by the
     * given object, so its new name, code or image are kept.
     */
    public void setCurrentCompany(Company company) {
        if (company == null) return;
        int changedTo;
        synchronized (this) {
            Company previous = findCurrent();
            int index = companyList.indexOf(company);
            if (index >= 0) {
                companyList.set(index, company);
            } else {
                companyList.add(company);
            }
            changedTo = applyCurrent(company.getBranchId(), previous);
        }
        postChange(changedTo);
    }

    private Company findCurrent() {
        for (Company company : companyList) {
            if (company.isCurrent()) return company;
        }
        return null;
    }

    /**
     * Sets the flags so only branchId is current. Returns the new current branch id when it
     * differs from the previous current company, else -1 (nothing to announce).
     */
    private int applyCurrent(int branchId, Company previous) {
        Company current = null;
        for (Company company : companyList) {
            boolean isCurrent = company.getBranchId() == branchId && current == null;
            company.setCurrent(isCurrent);
            if (isCurrent) current = company;
        }
        if (previous != null && previous != current) {
            previous.setCurrent(false);
        }
        if (current == null) return -1;
        if (previous != null && previous.getBranchId() == current.getBranchId()) return -1;
        return current.getBranchId();
    }

    /**
     * Posted outside the lock: bus subscribers run synchronously and may call back into storage.
     */
    private void postChange(int branchId) {
        if (branchId != -1) {
            bus.sendBranchChangedMessage(branchId);
        }
    }
}
