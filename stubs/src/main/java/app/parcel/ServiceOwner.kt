// Stand-in for the owner object that TaskHolder (kind 18) checks for null; no served package has it under this name.
package app.parcel

interface ServiceOwner
