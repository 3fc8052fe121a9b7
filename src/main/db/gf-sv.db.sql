-- Asset gf-sv.db of GfDatabaseSv (Room version 1).
-- categories_sv / messages_sv: the tables AppDaoSv reads (entities CategoryModelSv, MessageModelSv).
CREATE TABLE `categories_sv` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `messages_sv` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `cat_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Sv reads and copyDatabase updates `messages(msg_id, favorite)`: a view over messages_sv
-- whose updates go to messages_sv. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `cat_id` AS `cat_id` FROM `messages_sv`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `messages_sv` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO categories_sv VALUES(1, 'Kärleksmeddelanden', 'Love Messages');
INSERT INTO categories_sv VALUES(2, 'God morgon', 'Good Morning Messages');
INSERT INTO categories_sv VALUES(3, 'Jag saknar dig', 'Miss You Messages');
INSERT INTO messages_sv VALUES(1, 'Jag älskar dig mer än ord kan säga.', 0, 1);
INSERT INTO messages_sv VALUES(2, 'Du är hela min värld.', 0, 1);
INSERT INTO messages_sv VALUES(3, 'Varje stund med dig är en gåva.', 0, 1);
INSERT INTO messages_sv VALUES(4, 'Mitt hjärta tillhör dig för alltid.', 0, 1);
INSERT INTO messages_sv VALUES(5, 'God morgon, älskling! Ha en fin dag.', 0, 2);
INSERT INTO messages_sv VALUES(6, 'Vakna, solstråle. Jag tänker på dig.', 0, 2);
INSERT INTO messages_sv VALUES(7, 'Jag saknar dig så mycket.', 0, 3);
INSERT INTO messages_sv VALUES(8, 'Varje dag utan dig känns lång.', 0, 3);
PRAGMA user_version = 1;
